/*
 * Fills a JoinUsersActivity's injected fields from three Dagger providers. create keeps the
 * providers, and injectMembers pulls one value from each and assigns it. The preference utility is
 * handed to BaseActivity_MembersInjector; Retrofit and the joined-users presenter go through the
 * static setters here. The activity must be injected before it reads these fields.
 */
package com.weldaza.app.joinuser;

import com.weldaza.app.app.BaseActivity_MembersInjector;
import com.weldaza.app.joinuser.contract.JoinedUsersContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class JoinUsersActivity_MembersInjector implements MembersInjector<JoinUsersActivity> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<JoinedUsersContract.Presenter> presenterProvider;

  public JoinUsersActivity_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<JoinedUsersContract.Presenter> presenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<JoinUsersActivity> create(
      Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider,
      Provider<JoinedUsersContract.Presenter> presenterProvider) {
    return new JoinUsersActivity_MembersInjector(preferenceUtilsProvider, retrofitProvider, presenterProvider);  
  }

  /**
   * Each call asks every provider again through get(), so whether objects are shared comes from
   * the provider bindings. The order is preference utility, Retrofit, presenter.
   */
  @Override
  public void injectMembers(JoinUsersActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Stores the value directly in the field, which must be visible to this package; null is not
   * rejected.
   */
  public static void injectRetrofit(JoinUsersActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * Assigns the presenter field directly, so a caller can also use it to supply its own presenter.
   */
  public static void injectPresenter(JoinUsersActivity instance,
      JoinedUsersContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
