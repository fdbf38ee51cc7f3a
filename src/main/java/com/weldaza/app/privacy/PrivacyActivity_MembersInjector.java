/*
 * Gives a PrivacyActivity its PreferenceUtils, Retrofit and SignInContract presenter by reading
 * one value from each stored Dagger provider. BaseActivity_MembersInjector sets the base-class
 * preference field, and the static setters here assign the activity's retrofit and signInPresenter
 * fields directly.
 */
package com.weldaza.app.privacy;

import com.weldaza.app.app.BaseActivity_MembersInjector;
import com.weldaza.app.signin.contract.SignInContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PrivacyActivity_MembersInjector implements MembersInjector<PrivacyActivity> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SignInContract.Presenter> signInPresenterProvider;

  public PrivacyActivity_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<SignInContract.Presenter> signInPresenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.signInPresenterProvider = signInPresenterProvider;
  }

  /**
   * Equivalent to the constructor. A null provider passed here fails only later, when
   * injectMembers calls get on it.
   */
  public static MembersInjector<PrivacyActivity> create(
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<SignInContract.Presenter> signInPresenterProvider) {
    return new PrivacyActivity_MembersInjector(preferenceUtilsProvider, retrofitProvider, signInPresenterProvider);
  }

  @Override
  public void injectMembers(PrivacyActivity instance) {
    // Each provider is read on every call, so calling this twice on one activity replaces all
    // three fields with whatever the providers return the second time.
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectSignInPresenter(instance, signInPresenterProvider.get());
  }

  /**
   * Direct field write, so retrofit must remain reachable from this package. A null instance
   * throws NullPointerException.
   */
  public static void injectRetrofit(PrivacyActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectSignInPresenter(PrivacyActivity instance,
      SignInContract.Presenter signInPresenter) {
    instance.signInPresenter = signInPresenter;
  }
}
