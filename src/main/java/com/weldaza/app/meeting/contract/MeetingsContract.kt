/*
 * Declares the view and presenter sides of the meetings screen. The presenter loads hosted or
 * joined meetings, creates a meeting and saves a meeting's short link, then reports each outcome
 * through the matching success or failed callback on the view.
 */
package com.weldaza.app.meeting.contract

import android.net.Uri

import com.app.locationapp.server.CommonResponse
import com.weldaza.app.server.MeetingBean
import com.zalvavex.chance4chance.app.BaseContract

interface MeetingsContract {

    interface View : BaseContract.View {
        fun onMeetingGetSuccessful(response:MeetingBean)
        fun onMeetingGetFailed(error:Int)
        fun onCreateMeetingSuccessful(response:MeetingBean)
        fun onCreateMeetingFailed(error:Int)
        /**
         * Hands back the meeting, code and link the presenter was given, alongside the server
         * reply.
         */
        fun onUpdateMeetingSuccessful(response: CommonResponse,meetingBean: MeetingBean.Meeting,meetingCode:String,shortLink: Uri)
        fun onUpdateMeetingFailed(error:Int)
        fun showOnScreenProgress()
        fun hideOnScreenProgress()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getMeetings()
        fun getJoinMeetingsList()
        fun createMeeting(name:String,date:String,time:String,minute:String)
        fun updateMeetingShortLink(meetingBean: MeetingBean.Meeting,meetingCode:String, shortLink: Uri)
    }

}
