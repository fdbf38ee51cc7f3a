/*
 * Supplies NotificationContract.Presenter values by handing each get() to
 * NotificationModule.provideNotificationPresenter, through a static helper that can also be called
 * with a module directly.
 */
package com.weldaza.app.dagger.module;

import com.weldaza.app.notifications.contract.NotificationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationModule_ProvideNotificationPresenterFactory implements Factory<NotificationContract.Presenter> {
  private final NotificationModule module;

  public NotificationModule_ProvideNotificationPresenterFactory(NotificationModule module) {
    this.module = module;
  }

  @Override
  public NotificationContract.Presenter get() {
    return provideNotificationPresenter(module);
  }

  public static NotificationModule_ProvideNotificationPresenterFactory create(NotificationModule module) {
    return new NotificationModule_ProvideNotificationPresenterFactory(module);
  }

  public static NotificationContract.Presenter provideNotificationPresenter(NotificationModule module) {
    // Every call reaches the module, with nothing cached; a null result throws
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideNotificationPresenter());
  }
}
