/*
 * Defines both sides of the notifications screen. The view receives the results of the presenter's
 * two requests through success and failure callbacks, with failures given as an integer code, and
 * it gets progress show and hide calls.
 */
package com.weldaza.app.notifications.contract

import com.app.locationapp.server.CommonResponse
import com.weldaza.app.server.NotificationsBean
import com.zalvavex.chance4chance.app.BaseContract

interface NotificationContract {

    interface View : BaseContract.View {

        fun onNotificationListSuccessful(response: NotificationsBean)

        fun onNotificationListFailed(error: Int)

        fun onNotificationClearSuccessfully(response: CommonResponse)

        fun onNotificationClearFailed(error: Int)

        fun showOnScreenProgress()

        fun hideOnScreenProgress()
    }

    interface Presenter : BaseContract.Presenter<NotificationContract.View> {

        fun getNotificationList()

        fun clearNotification()
    }
}
