/*
 * Fills a SeminarDetailActivity's fields from three providers kept since construction.
 * injectMembers pulls one value from each provider on every call. The PreferenceUtils value goes
 * to the base-activity injector for the inherited field. The Retrofit instance and the
 * EndSeminarContract presenter are then assigned by this class's static setters.
 */
package com.weldaza.app.seminar;

import com.weldaza.app.app.BaseActivity_MembersInjector;
import com.weldaza.app.seminar.contract.EndSeminarContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SeminarDetailActivity_MembersInjector implements MembersInjector<SeminarDetailActivity> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<EndSeminarContract.Presenter> presenterProvider;

  public SeminarDetailActivity_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<EndSeminarContract.Presenter> presenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor. Holding the providers costs nothing until
   * injection, because no get call happens here.
   */
  public static MembersInjector<SeminarDetailActivity> create(
      Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider,
      Provider<EndSeminarContract.Presenter> presenterProvider) {
    return new SeminarDetailActivity_MembersInjector(preferenceUtilsProvider, retrofitProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SeminarDetailActivity instance) {
    // Inherited state is set first through the base injector, then the subclass fields. If a
    // provider's get throws, the fields later in this sequence stay unset.
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment with no null check. This requires the activity's retrofit field to be
   * non-private.
   */
  public static void injectRetrofit(SeminarDetailActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * Setter shared by injectMembers and by any caller that already holds a presenter instance.
   */
  public static void injectPresenter(SeminarDetailActivity instance,
      EndSeminarContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
