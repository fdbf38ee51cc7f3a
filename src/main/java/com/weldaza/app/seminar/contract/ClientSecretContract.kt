/*
 * Pairs the client-secret screen with its presenter: the presenter takes a price and answers with
 * the fetched secret or an Int error code.
 */
package com.weldaza.app.seminar.contract

import com.weldaza.app.server.ClientSecretBean
import com.zalvavex.chance4chance.app.BaseContract

interface ClientSecretContract {
    interface View : BaseContract.View {
        fun onTokenGetSuccessful(response: ClientSecretBean)
        fun onTokenGetFailed(error: Int)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getClientSecret(price: String)
    }
}
