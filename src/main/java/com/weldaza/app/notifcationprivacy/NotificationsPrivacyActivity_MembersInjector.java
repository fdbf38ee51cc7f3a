/*
 * Fills a NotificationsPrivacyActivity's dependency fields from three Dagger providers. The
 * constructor or create stores the providers, and each injectMembers call then draws one value
 * from each provider. The PreferenceUtils value goes through BaseActivity_MembersInjector, while
 * retrofit and signInPresenter are set by this class's own static helpers.
 */
package com.weldaza.app.notifcationprivacy;

import com.weldaza.app.app.BaseActivity_MembersInjector;
import com.weldaza.app.signin.contract.SignInContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotificationsPrivacyActivity_MembersInjector implements MembersInjector<NotificationsPrivacyActivity> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SignInContract.Presenter> signInPresenterProvider;

  public NotificationsPrivacyActivity_MembersInjector(
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<SignInContract.Presenter> signInPresenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.signInPresenterProvider = signInPresenterProvider;
  }

  /**
   * Does the same as the constructor. The providers are stored without checks, so a null provider
   * shows up only as a NullPointerException when injectMembers calls get on it.
   */
  public static MembersInjector<NotificationsPrivacyActivity> create(
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<SignInContract.Presenter> signInPresenterProvider) {
    return new NotificationsPrivacyActivity_MembersInjector(preferenceUtilsProvider, retrofitProvider, signInPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationsPrivacyActivity instance) {
    // The base-class field is set before the subclass fields. Each get call goes back to its
    // provider, so whether this activity shares a PreferenceUtils, Retrofit or presenter with
    // other objects depends on how each provider is bound.
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectSignInPresenter(instance, signInPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so retrofit must stay visible to this package. A null argument is
   * stored as-is, and a null instance throws NullPointerException.
   */
  public static void injectRetrofit(NotificationsPrivacyActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectSignInPresenter(NotificationsPrivacyActivity instance,
      SignInContract.Presenter signInPresenter) {
    instance.signInPresenter = signInPresenter;
  }
}
