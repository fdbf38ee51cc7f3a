/*
 * Fills a MyLinksActivity's injected fields from three Dagger providers. create keeps the
 * providers, and injectMembers gets one value from each and writes it. The preference utility goes
 * through BaseActivity_MembersInjector; Retrofit and a SignInContract presenter are assigned by
 * the static setters below. The activity needs injecting before it reads these fields.
 */
package com.weldaza.app.mylinks;

import com.weldaza.app.app.BaseActivity_MembersInjector;
import com.weldaza.app.signin.contract.SignInContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyLinksActivity_MembersInjector implements MembersInjector<MyLinksActivity> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SignInContract.Presenter> signInPresenterProvider;

  public MyLinksActivity_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<SignInContract.Presenter> signInPresenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.signInPresenterProvider = signInPresenterProvider;
  }

  public static MembersInjector<MyLinksActivity> create(
      Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider,
      Provider<SignInContract.Presenter> signInPresenterProvider) {
    return new MyLinksActivity_MembersInjector(preferenceUtilsProvider, retrofitProvider, signInPresenterProvider);  
  }

  /**
   * Calls get() on every provider each time, so whether objects are shared comes from the provider
   * bindings. The order is preference utility, Retrofit, presenter.
   */
  @Override
  public void injectMembers(MyLinksActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectSignInPresenter(instance, signInPresenterProvider.get());
  }

  /**
   * Stores the value directly in the field, which must be visible to this package; null is not
   * rejected.
   */
  public static void injectRetrofit(MyLinksActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * Assigns signInPresenter directly, so a caller can also use it to set its own presenter.
   */
  public static void injectSignInPresenter(MyLinksActivity instance,
      SignInContract.Presenter signInPresenter) {
    instance.signInPresenter = signInPresenter;
  }
}
