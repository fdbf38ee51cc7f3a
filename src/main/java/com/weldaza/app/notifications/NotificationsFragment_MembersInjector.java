/*
 * Supplies a NotificationsFragment with a PreferenceUtils, a Retrofit and a NotificationContract
 * presenter taken from Dagger providers. The providers are captured once, at construction or
 * through create. Every injectMembers call fetches a value from each provider again. It hands the
 * PreferenceUtils value to BaseFragment_MembersInjector and writes the other two values through
 * the static setters below.
 */
package com.weldaza.app.notifications;

import com.weldaza.app.app.BaseFragment_MembersInjector;
import com.weldaza.app.notifications.contract.NotificationContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NotificationContract.Presenter> notificationPresenterProvider;

  public NotificationsFragment_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<NotificationContract.Presenter> notificationPresenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.notificationPresenterProvider = notificationPresenterProvider;
  }

  /**
   * Static form of the constructor. It keeps the three providers exactly as given, without
   * checking them for null.
   */
  public static MembersInjector<NotificationsFragment> create(
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<NotificationContract.Presenter> notificationPresenterProvider) {
    return new NotificationsFragment_MembersInjector(preferenceUtilsProvider, retrofitProvider, notificationPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // The BaseFragment field comes first, then the fragment's own fields. The fragment should not
    // rely on any of them until this method has returned.
    BaseFragment_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectNotificationPresenter(instance, notificationPresenterProvider.get());
  }

  /**
   * Writes the field with no checks, which requires retrofit not to be private. It can be called
   * on its own to set just this one field.
   */
  public static void injectRetrofit(NotificationsFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * Overwrites any presenter already held by the fragment. The value is stored exactly as the
   * caller passes it, null included.
   */
  public static void injectNotificationPresenter(NotificationsFragment instance,
      NotificationContract.Presenter notificationPresenter) {
    instance.notificationPresenter = notificationPresenter;
  }
}
