/*
 * Injects a SplashActivity with preferences, a Retrofit instance and a presenter. The presenter's
 * CardSwapContract type comes from the scanqr package, not the splash package. Each value comes
 * from a provider stored at construction and fetched once per injectMembers call. The
 * base-activity injector sets the inherited preference field. The static setters below then fill
 * the Retrofit and cardSwapPresenter fields in that order.
 */
package com.weldaza.app.splash;

import com.weldaza.app.app.BaseActivity_MembersInjector;
import com.weldaza.app.scanqr.contract.CardSwapContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<CardSwapContract.Presenter> cardSwapPresenterProvider;

  public SplashActivity_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<CardSwapContract.Presenter> cardSwapPresenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.cardSwapPresenterProvider = cardSwapPresenterProvider;
  }

  /**
   * Factory that simply calls the constructor. The providers are kept but not queried yet.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider,
      Provider<CardSwapContract.Presenter> cardSwapPresenterProvider) {
    return new SplashActivity_MembersInjector(preferenceUtilsProvider, retrofitProvider, cardSwapPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Inherited state first, then subclass state. A null provider throws NullPointerException
    // before any assignment.
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectCardSwapPresenter(instance, cardSwapPresenterProvider.get());
  }

  /**
   * Plain assignment, so SplashActivity's retrofit field must be non-private. Null is stored
   * unchanged.
   */
  public static void injectRetrofit(SplashActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * Sets the cardSwapPresenter field directly. It can be called without the providers to supply an
   * existing presenter.
   */
  public static void injectCardSwapPresenter(SplashActivity instance,
      CardSwapContract.Presenter cardSwapPresenter) {
    instance.cardSwapPresenter = cardSwapPresenter;
  }
}
