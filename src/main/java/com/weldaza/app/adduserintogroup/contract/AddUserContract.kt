/*
 * A screen asks for one page of a group's personal or business cards by group id and offset, then
 * submits the chosen ids. The presenter answers each request through the matching success or
 * failed callback, and it frames list loads with the on-screen progress pair.
 */
package com.weldaza.app.adduserintogroup.contract

import com.app.locationapp.server.CommonResponse
import com.weldaza.app.server.PersonalDataBean
import com.zalvavex.chance4chance.app.BaseContract

/**
 * Screen and presenter contract for adding wallet cards to a group. Failure callbacks get the
 * string resource from ErrorHandler.handleError.
 */
interface AddUserContract {
    interface View : BaseContract.View {
        fun onListGetSuccessful(response: PersonalDataBean)
        /**
         * error is a string resource id, ready to pass to getString.
         */
        fun onListGetFailed(error: Int)
        fun onUserAddedSuccessful(response: CommonResponse)
        fun onUserAddedFailed(error: Int)
        fun showOnScreenProgress()
        fun hideOnScreenProgress()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getPersonalList(dataId: Int, offset: Int)
        fun getBusinessList(dataId: Int, offset: Int)

        /**
         * userIds is a JSON array of user ids, for example "[3,7]".
         */
        fun addUsers(dataId: Int, userIds: String)
    }
}
