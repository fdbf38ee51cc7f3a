/*
 * Pairs a presenter that takes a group image string and a group name with a view that receives
 * either the server response or an integer error code.
 */
package com.weldaza.app.creategroup.contract

import com.app.locationapp.server.CommonResponse
import com.zalvavex.chance4chance.app.BaseContract

interface CreateGroupContract {

    interface Presenter : BaseContract.Presenter<View> {
        fun createGroup(groupImage: String, groupName: String)
    }

    interface View : BaseContract.View {
        fun onCreateGroupSuccessful(response: CommonResponse)
        fun onCreateGroupFailed(error: Int)
    }
}
