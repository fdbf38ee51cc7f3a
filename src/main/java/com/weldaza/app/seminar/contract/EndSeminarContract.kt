/*
 * Pairs the end-seminar screen with its presenter: the presenter ends a seminar by id and answers
 * with a CommonResponse or an Int error code.
 */
package com.weldaza.app.seminar.contract

import com.app.locationapp.server.CommonResponse
import com.zalvavex.chance4chance.app.BaseContract

interface EndSeminarContract {
    interface View : BaseContract.View {
        fun onSeminarEndSuccessful(response: CommonResponse)
        fun onSeminarEndFailed(error: Int)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun endSeminar(seminarId : Int)
    }
}
