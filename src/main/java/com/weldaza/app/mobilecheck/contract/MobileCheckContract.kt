/*
 * Pairs a presenter that takes CheckMobileParams with a view it answers, either with the UserData
 * result or with an Int error.
 */
package com.weldaza.app.mobilecheck.contract

import com.weldaza.app.server.CheckMobileParams
import com.weldaza.app.server.UserData
import com.zalvavex.chance4chance.app.BaseContract

interface MobileCheckContract {

    interface View : BaseContract.View {
        fun onMobileCheckSuccessful(response: UserData)
        fun onMobileCheckFailed(error: Int)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun checkMobile(params: CheckMobileParams)
    }
}
