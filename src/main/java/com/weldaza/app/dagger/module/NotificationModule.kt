/*
 * Binds the notification contract's presenter to one NotificationPresenter, created on first
 * request and reused for the component's lifetime.
 */
package com.weldaza.app.dagger.module

import com.weldaza.app.notifications.contract.NotificationContract
import com.weldaza.app.notifications.presenter.NotificationPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NotificationModule {
    @Provides
    @Singleton
    fun provideNotificationPresenter(): NotificationContract.Presenter {
        return NotificationPresenter()
    }
}
