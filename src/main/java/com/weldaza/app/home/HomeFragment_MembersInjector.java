/*
 * Fills a HomeFragment's injected fields from three Dagger providers. create stores the providers,
 * and injectMembers takes one value from each on every call. The preference utility goes through
 * BaseFragment_MembersInjector, while Retrofit and the sign-in presenter are assigned by the
 * static setters below. Injection has to run before the fragment uses these fields.
 */
package com.weldaza.app.home;

import com.weldaza.app.app.BaseFragment_MembersInjector;
import com.weldaza.app.signin.contract.SignInContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SignInContract.Presenter> signInPresenterProvider;

  public HomeFragment_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<SignInContract.Presenter> signInPresenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.signInPresenterProvider = signInPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider,
      Provider<SignInContract.Presenter> signInPresenterProvider) {
    return new HomeFragment_MembersInjector(preferenceUtilsProvider, retrofitProvider, signInPresenterProvider);  
  }

  /**
   * Assigns the preference utility first, then Retrofit, then the presenter, with a new get() per
   * field each time it is called.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    BaseFragment_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectSignInPresenter(instance, signInPresenterProvider.get());
  }

  /**
   * Plain field write: HomeFragment.retrofit must not be private, and no null check is made.
   */
  public static void injectRetrofit(HomeFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * Sets signInPresenter directly, so a caller can supply a presenter of its own.
   */
  public static void injectSignInPresenter(HomeFragment instance,
      SignInContract.Presenter signInPresenter) {
    instance.signInPresenter = signInPresenter;
  }
}
