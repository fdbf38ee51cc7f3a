/*
 * Fills a CreateSeminarActivity's dependency fields from three Dagger providers that are held from
 * construction onward. Each injectMembers call asks every provider once. It hands the
 * PreferenceUtils value to the base-activity injector, then assigns the Retrofit instance and the
 * CreateSeminarContract presenter through the two static setters below.
 */
package com.weldaza.app.seminar;

import com.weldaza.app.app.BaseActivity_MembersInjector;
import com.weldaza.app.seminar.contract.CreateSeminarContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CreateSeminarActivity_MembersInjector implements MembersInjector<CreateSeminarActivity> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<CreateSeminarContract.Presenter> presenterProvider;

  public CreateSeminarActivity_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<CreateSeminarContract.Presenter> presenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that only forwards to the constructor. Nothing is fetched from the providers
   * until injectMembers runs.
   */
  public static MembersInjector<CreateSeminarActivity> create(
      Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider,
      Provider<CreateSeminarContract.Presenter> presenterProvider) {
    return new CreateSeminarActivity_MembersInjector(preferenceUtilsProvider, retrofitProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CreateSeminarActivity instance) {
    // The inherited preference field is set through the base-activity injector, before the
    // activity's own fields. A null provider throws NullPointerException here, before any field is
    // assigned.
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so retrofit must be visible to this class within the package. A
   * null argument is stored as is.
   */
  public static void injectRetrofit(CreateSeminarActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * Can be called alone to replace just the presenter, without going through the providers.
   */
  public static void injectPresenter(CreateSeminarActivity instance,
      CreateSeminarContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
