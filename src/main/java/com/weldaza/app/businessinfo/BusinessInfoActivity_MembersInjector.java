/*
 * Fills three fields of a BusinessInfoActivity from providers kept since construction: the
 * inherited preferenceUtils, a Retrofit and a business detail presenter. injectMembers reads each
 * provider once per call, in that order, and writes each value through a static setter. The
 * inherited field goes through BaseActivity_MembersInjector, which requires BusinessInfoActivity
 * to be a BaseActivity subtype.
 */
package com.weldaza.app.businessinfo;

import com.weldaza.app.app.BaseActivity_MembersInjector;
import com.weldaza.app.businessinfo.contract.BusinessDetailContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BusinessInfoActivity_MembersInjector implements MembersInjector<BusinessInfoActivity> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BusinessDetailContract.Presenter> businessDetailPresenterProvider;

  public BusinessInfoActivity_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<BusinessDetailContract.Presenter> businessDetailPresenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.businessDetailPresenterProvider = businessDetailPresenterProvider;
  }

  public static MembersInjector<BusinessInfoActivity> create(
      Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider,
      Provider<BusinessDetailContract.Presenter> businessDetailPresenterProvider) {
    return new BusinessInfoActivity_MembersInjector(
        preferenceUtilsProvider, retrofitProvider, businessDetailPresenterProvider);
  }

  @Override
  public void injectMembers(BusinessInfoActivity instance) {
    // If a later provider throws, the fields set by earlier lines stay set and the instance is
    // left partly injected.
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectBusinessDetailPresenter(instance, businessDetailPresenterProvider.get());
  }

  /**
   * Callable without an injector instance; it assigns the field directly, so retrofit must not be
   * private.
   */
  public static void injectRetrofit(
      BusinessInfoActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * Same pattern as injectRetrofit: a plain assignment with no null check.
   */
  public static void injectBusinessDetailPresenter(
      BusinessInfoActivity instance, BusinessDetailContract.Presenter businessDetailPresenter) {
    instance.businessDetailPresenter = businessDetailPresenter;
  }
}
