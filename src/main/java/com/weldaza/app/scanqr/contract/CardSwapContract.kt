/*
 * Defines the MVP pair for scan-driven requests. The Presenter takes a scanned code, or a meeting
 * or seminar id with its code, and reports each request back through one success callback and one
 * failure callback on the View.
 */
package com.weldaza.app.scanqr.contract

import com.app.locationapp.server.CommonResponse
import com.weldaza.app.server.GroupsBean
import com.weldaza.app.server.UserData
import com.zalvavex.chance4chance.app.BaseContract

interface CardSwapContract {
    interface View : BaseContract.View {
        fun onCardSwapSuccessfully(response: CommonResponse)
        /**
         * Failure callbacks receive an Int error value, not the exception.
         */
        fun onCardSwapFailed(error: Int)
        fun onProfileInformationSuccessfully(response: UserData)
        fun onProfileInformationFailed(error: Int)
        fun onMeetingJoinSuccessfully(response: GroupsBean)
        fun onMeetingJoinFailed(error: Int)
        fun onSeminarJoinSuccessfully(response: GroupsBean)
        fun onSeminarJoinFailed(error: Int)

    }

    interface Presenter : BaseContract.Presenter<View> {
        fun cardSwap(scanType: String, qrCode: String)
        fun getProfileInfoFromCode(scanType: String, qrCode: String)
        fun joinMeeting(meetingId: Int, meetingCode: String)
        fun joinSeminar(seminarId: Int, securityCode: String)
    }
}
