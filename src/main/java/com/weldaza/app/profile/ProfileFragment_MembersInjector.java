/*
 * Injects a ProfileFragment with a PreferenceUtils, a Retrofit and a ProfileContract presenter.
 * injectMembers pulls each value from its Dagger provider and sets the base-fragment preference
 * field before the fragment's own fields. The provider and field called signInPresenter carry the
 * ProfileContract presenter, not a SignInContract one.
 */
package com.weldaza.app.profile;

import com.weldaza.app.app.BaseFragment_MembersInjector;
import com.weldaza.app.profile.contract.ProfileContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Typed for ProfileContract.Presenter despite its name. Its value lands in the fragment's
   * signInPresenter field.
   */
  private final Provider<ProfileContract.Presenter> signInPresenterProvider;

  public ProfileFragment_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<ProfileContract.Presenter> signInPresenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.signInPresenterProvider = signInPresenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<ProfileContract.Presenter> signInPresenterProvider) {
    return new ProfileFragment_MembersInjector(preferenceUtilsProvider, retrofitProvider, signInPresenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Base-class injection runs first, and the two subclass fields follow. Each provider is
    // queried anew on every call.
    BaseFragment_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectSignInPresenter(instance, signInPresenterProvider.get());
  }

  public static void injectRetrofit(ProfileFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * Assigns the ProfileContract presenter to signInPresenter directly. The field must be
   * non-private, and the value is stored unchecked.
   */
  public static void injectSignInPresenter(ProfileFragment instance,
      ProfileContract.Presenter signInPresenter) {
    instance.signInPresenter = signInPresenter;
  }
}
