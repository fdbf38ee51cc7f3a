/*
 * Pairs a view that receives fetched user data or an integer error code with a presenter that
 * changes account status or logs out.
 */
package com.weldaza.app.profile.contract

import com.weldaza.app.server.UserData
import com.zalvavex.chance4chance.app.BaseContract

interface ProfileContract {

    interface View : BaseContract.View {

        fun onProfileGetSuccessful(response: UserData)

        fun onProfileGetFailed(error: Int)
    }

    interface Presenter : BaseContract.Presenter<View> {

        fun accountActivateDeactivate(userStatus: String)

        fun logoutAccount()
    }
}
