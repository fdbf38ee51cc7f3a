/*
 * Defines the view and presenter pair for the calendar history screen. The presenter fetches a
 * history list for a given date and a list of dates, then reports each result, or an integer
 * error, back through the view's callbacks.
 */
package com.weldaza.app.calendar.contract

import com.weldaza.app.server.CalendarDataBean
import com.weldaza.app.server.CalendarDateList
import com.zalvavex.chance4chance.app.BaseContract

interface CalendarHistoryContract {
    interface View : BaseContract.View {
        fun onCalendarListSuccessful(
            response: CalendarDataBean
        )

        fun onCalendarDateListSuccessfully(
            reCalendarDateList: CalendarDateList
        )

        fun onCalendarListFailed(
            error: Int
        )

        fun onCalendarDateListFailed(
            error: Int
        )

        /**
         * Only the date-wise history request toggles this progress indicator; the date-list
         * request does not call it.
         */
        fun showOnScreenProgress()

        fun hideOnScreenProgress()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getCalendarHistoryList(
            date: String
        )

        fun getCalendarDateList()
    }
}
