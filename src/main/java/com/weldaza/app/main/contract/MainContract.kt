/*
 * Pairs a view that receives either loaded user data or an integer error code with a presenter
 * that requests that data using a token string.
 */
package com.weldaza.app.main.contract

import com.weldaza.app.server.UserData
import com.zalvavex.chance4chance.app.BaseContract

interface MainContract {

    interface View : BaseContract.View {
        fun onUserGetSuccessful(response: UserData)
        fun onUserGetFailed(error: Int)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getProfileData( fcmToken: String )
    }
}
