/*
 * The Presenter resolves a short link into a GetUserNameBean and answers through the View's
 * success callback or its Int-coded failure callback.
 */
package com.weldaza.app.scanqr.contract

import com.weldaza.app.server.GetUserNameBean
import com.zalvavex.chance4chance.app.BaseContract

interface GetUserNameContract {
    interface View : BaseContract.View {
        fun onGetUserNameSuccessfully(response: GetUserNameBean)
        fun onGetUserNameFailed(error: Int)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getUserName(shortLink: String)
    }
}
