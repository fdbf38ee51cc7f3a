/*
 * Pairs the seminar-creation screen with its presenter: the presenter submits CreateSeminarParams
 * and answers with the resulting SeminarBean or an Int error code.
 */
package com.weldaza.app.seminar.contract

import com.weldaza.app.server.CreateSeminarParams
import com.weldaza.app.server.SeminarBean
import com.zalvavex.chance4chance.app.BaseContract

interface CreateSeminarContract {
    interface View : BaseContract.View {
        fun onCreateSeminarSuccessful(response: SeminarBean)
        fun onCreateSeminarFailed(error: Int)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun createSeminar(params: CreateSeminarParams)
    }
}
