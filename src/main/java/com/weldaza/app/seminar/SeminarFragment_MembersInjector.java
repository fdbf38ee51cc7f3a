/*
 * Injects a SeminarFragment with a PreferenceUtils value, a Retrofit instance and a
 * SeminarContract presenter. Each value is drawn from a stored provider. The fragment-base
 * injector sets the inherited preference field first. The two static setters here then assign the
 * fragment's own fields, with each provider asked once per injectMembers call.
 */
package com.weldaza.app.seminar;

import com.weldaza.app.app.BaseFragment_MembersInjector;
import com.weldaza.app.seminar.contract.SeminarContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SeminarFragment_MembersInjector implements MembersInjector<SeminarFragment> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SeminarContract.Presenter> presenterProvider;

  public SeminarFragment_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider, Provider<SeminarContract.Presenter> presenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to calling the constructor. The providers are only stored, not
   * queried.
   */
  public static MembersInjector<SeminarFragment> create(
      Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider,
      Provider<SeminarContract.Presenter> presenterProvider) {
    return new SeminarFragment_MembersInjector(preferenceUtilsProvider, retrofitProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SeminarFragment instance) {
    // Uses the fragment-specific base injector, unlike the activity injectors. This ensures the
    // preference field declared on the fragment base class is the one written.
    BaseFragment_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct assignment, so the fragment's retrofit field must be accessible from this package. Null
   * is accepted and stored.
   */
  public static void injectRetrofit(SeminarFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * Lets the presenter be set on its own without a provider.
   */
  public static void injectPresenter(SeminarFragment instance,
      SeminarContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
