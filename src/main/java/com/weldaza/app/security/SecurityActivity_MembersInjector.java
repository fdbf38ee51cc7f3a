/*
 * Gives a SecurityActivity its PreferenceUtils, Retrofit and SignInContract presenter. Dagger
 * providers are stored at construction and read again on each injectMembers call. The preference
 * field is delegated to BaseActivity_MembersInjector, and this class's static setters assign
 * retrofit and signInPresenter.
 */
package com.weldaza.app.security;

import com.weldaza.app.app.BaseActivity_MembersInjector;
import com.weldaza.app.signin.contract.SignInContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SecurityActivity_MembersInjector implements MembersInjector<SecurityActivity> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SignInContract.Presenter> signInPresenterProvider;

  public SecurityActivity_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<SignInContract.Presenter> signInPresenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.signInPresenterProvider = signInPresenterProvider;
  }

  /**
   * Equivalent to calling the constructor. Providers are not null-checked here, so a bad provider
   * fails inside injectMembers.
   */
  public static MembersInjector<SecurityActivity> create(
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<SignInContract.Presenter> signInPresenterProvider) {
    return new SecurityActivity_MembersInjector(preferenceUtilsProvider, retrofitProvider, signInPresenterProvider);
  }

  @Override
  public void injectMembers(SecurityActivity instance) {
    // The base-class field is filled first. A second call on the same activity overwrites all
    // three fields with fresh provider results.
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectSignInPresenter(instance, signInPresenterProvider.get());
  }

  public static void injectRetrofit(SecurityActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * Assigns the presenter straight to the field, which must not be private. A null instance raises
   * NullPointerException, while a null presenter is stored as given.
   */
  public static void injectSignInPresenter(SecurityActivity instance,
      SignInContract.Presenter signInPresenter) {
    instance.signInPresenter = signInPresenter;
  }
}
