/*
 * Fills a MainActivity's injected fields from three Dagger providers. create holds the providers,
 * and injectMembers requests one value from each and writes them. The preference utility goes
 * through BaseActivity_MembersInjector, while Retrofit and the MainContract presenter are set by
 * the static setters here. The activity has to be injected before it touches these fields.
 */
package com.weldaza.app.main;

import com.weldaza.app.app.BaseActivity_MembersInjector;
import com.weldaza.app.main.contract.MainContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Supplies a MainContract.Presenter, which ends up in the activity's signInPresenter field.
   */
  private final Provider<MainContract.Presenter> signInPresenterProvider;

  public MainActivity_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<MainContract.Presenter> signInPresenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.signInPresenterProvider = signInPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider,
      Provider<MainContract.Presenter> signInPresenterProvider) {
    return new MainActivity_MembersInjector(preferenceUtilsProvider, retrofitProvider, signInPresenterProvider);  
  }

  /**
   * Calls get() on each provider every time, so sharing depends on the bindings; the preference
   * utility is assigned first, then Retrofit, then the presenter.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectSignInPresenter(instance, signInPresenterProvider.get());
  }

  /**
   * Direct field write; MainActivity.retrofit must not be private, and no null check is made.
   */
  public static void injectRetrofit(MainActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * Sets the presenter without a provider, so a caller can pass in one of its own.
   */
  public static void injectSignInPresenter(MainActivity instance,
      MainContract.Presenter signInPresenter) {
    instance.signInPresenter = signInPresenter;
  }
}
