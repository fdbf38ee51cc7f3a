/*
 * Defines the view and presenter pair for a joined-users screen. The presenter takes requests to
 * fetch, delete or add users. The view gets each outcome back as either a success response or an
 * Int error code, along with calls that show and hide progress.
 */
package com.weldaza.app.joinuser.contract

import com.app.locationapp.server.CommonResponse
import com.weldaza.app.server.JoinedUsersDataBean
import com.zalvavex.chance4chance.app.BaseContract

interface JoinedUsersContract {
    interface View : BaseContract.View {
        fun onUserGetSuccessful(response: JoinedUsersDataBean)
        fun onUserGetFailed(error: Int)
        fun onUserDeleteSuccessful(response: CommonResponse)
        fun onUserDeleteFailed(error: Int)
        fun onUserAddedSuccessful(response: CommonResponse)
        fun onUserAddedFailed(error: Int)
        fun showOnScreenProgress()
        fun hideOnScreenProgress()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getJoinedUsers(dataId: Int, dataType: String)
        fun deleteJoinUser(dataType: String, groupId: Int, userId: Int)
        fun addWalletUser(userId: Int)
    }
}
