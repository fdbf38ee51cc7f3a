/*
 * Fills a SignInActivity's fields from three providers held since construction. Unlike the seminar
 * injectors, the presenter here is a SignInContract presenter stored in a field named
 * signInPresenter. injectMembers asks each provider once per call. The preference value goes to
 * the base-activity injector first, then the Retrofit and presenter values are set by this class's
 * static setters.
 */
package com.weldaza.app.signin;

import com.weldaza.app.app.BaseActivity_MembersInjector;
import com.weldaza.app.signin.contract.SignInContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SignInContract.Presenter> signInPresenterProvider;

  public SignInActivity_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<SignInContract.Presenter> signInPresenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.signInPresenterProvider = signInPresenterProvider;
  }

  /**
   * Forwards to the constructor. No provider is called until injection.
   */
  public static MembersInjector<SignInActivity> create(
      Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider,
      Provider<SignInContract.Presenter> signInPresenterProvider) {
    return new SignInActivity_MembersInjector(preferenceUtilsProvider, retrofitProvider, signInPresenterProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // The inherited field is set first, then the activity's own. If an earlier get throws, the
    // later fields stay unset.
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectSignInPresenter(instance, signInPresenterProvider.get());
  }

  /**
   * Direct write with no null check, so the retrofit field must be visible within the package.
   */
  public static void injectRetrofit(SignInActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * Writes signInPresenter, the field name this activity uses, which differs from the presenter
   * field used by the seminar screens.
   */
  public static void injectSignInPresenter(SignInActivity instance,
      SignInContract.Presenter signInPresenter) {
    instance.signInPresenter = signInPresenter;
  }
}
