/*
 * Pairs the seminar list screen with its presenter, which offers three list fetches that all
 * report a SeminarBean or an Int error code, with on-screen progress hooks in addition to the base
 * view's.
 */
package com.weldaza.app.seminar.contract

import com.weldaza.app.server.SeminarBean
import com.zalvavex.chance4chance.app.BaseContract

interface SeminarContract {
    interface View : BaseContract.View {
        fun showOnScreenProgress()

        fun hideOnScreenProgress()

        fun onListGetSuccessful(response: SeminarBean)

        fun onListGetFailed(error: Int)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getUpcomingList()

        fun getCompletedList()

            fun getJoinSeminarList()
    }
}
