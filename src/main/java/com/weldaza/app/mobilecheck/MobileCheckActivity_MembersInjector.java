/*
 * Fills a MobileCheckActivity's injected fields from three Dagger providers. create wraps the
 * providers, and injectMembers draws one value from each and assigns it. The preference utility is
 * passed to BaseActivity_MembersInjector, while Retrofit and the mobile check presenter are set by
 * the static setters here. Injection must finish before the activity uses any of these fields.
 */
package com.weldaza.app.mobilecheck;

import com.weldaza.app.app.BaseActivity_MembersInjector;
import com.weldaza.app.mobilecheck.contract.MobileCheckContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MobileCheckActivity_MembersInjector implements MembersInjector<MobileCheckActivity> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<MobileCheckContract.Presenter> mobileCheckPresenterProvider;

  public MobileCheckActivity_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<MobileCheckContract.Presenter> mobileCheckPresenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.mobileCheckPresenterProvider = mobileCheckPresenterProvider;
  }

  public static MembersInjector<MobileCheckActivity> create(
      Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider,
      Provider<MobileCheckContract.Presenter> mobileCheckPresenterProvider) {
    return new MobileCheckActivity_MembersInjector(preferenceUtilsProvider, retrofitProvider, mobileCheckPresenterProvider);  
  }

  /**
   * Asks each provider for a value on every call, so repeated injection may or may not reuse
   * objects, depending on the bindings. The preference utility is set first, then Retrofit, then
   * the presenter.
   */
  @Override
  public void injectMembers(MobileCheckActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectMobileCheckPresenter(instance, mobileCheckPresenterProvider.get());
  }

  /**
   * Plain assignment: MobileCheckActivity.retrofit must not be private, and null is not checked.
   */
  public static void injectRetrofit(MobileCheckActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * Sets mobileCheckPresenter directly, so a caller can hand in a presenter of its own instead of
   * the provider's.
   */
  public static void injectMobileCheckPresenter(MobileCheckActivity instance,
      MobileCheckContract.Presenter mobileCheckPresenter) {
    instance.mobileCheckPresenter = mobileCheckPresenter;
  }
}
