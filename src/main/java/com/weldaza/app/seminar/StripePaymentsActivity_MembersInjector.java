/*
 * Injects a StripePaymentsActivity with preferences, a Retrofit instance and a
 * ClientSecretContract presenter. Each comes from a provider kept since construction. On every
 * injectMembers call, each provider is asked once. The preference value goes through the
 * base-activity injector. The Retrofit and presenter values are written by the static setters in
 * this class.
 */
package com.weldaza.app.seminar;

import com.weldaza.app.app.BaseActivity_MembersInjector;
import com.weldaza.app.seminar.contract.ClientSecretContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StripePaymentsActivity_MembersInjector implements MembersInjector<StripePaymentsActivity> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ClientSecretContract.Presenter> presenterProvider;

  public StripePaymentsActivity_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<ClientSecretContract.Presenter> presenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static counterpart to the constructor. It stores the providers without calling get.
   */
  public static MembersInjector<StripePaymentsActivity> create(
      Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider,
      Provider<ClientSecretContract.Presenter> presenterProvider) {
    return new StripePaymentsActivity_MembersInjector(preferenceUtilsProvider, retrofitProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StripePaymentsActivity instance) {
    // The base class's preference field is written before the activity's own fields. A null
    // provider throws NullPointerException at this point, and no field is set.
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Sets the field directly, which depends on retrofit being reachable from this package. A null
   * argument is kept as is.
   */
  public static void injectRetrofit(StripePaymentsActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * Can replace the ClientSecretContract presenter alone, bypassing the providers.
   */
  public static void injectPresenter(StripePaymentsActivity instance,
      ClientSecretContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
