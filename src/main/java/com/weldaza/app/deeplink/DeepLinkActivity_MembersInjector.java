/*
 * Fills a DeepLinkActivity's injected fields from three Dagger providers. create wraps the
 * providers, and injectMembers takes one value from each and assigns them in a fixed order. The
 * preference utility is set through BaseActivity_MembersInjector; the Retrofit client and the card
 * swap presenter are set by this class's own static setters.
 */
package com.weldaza.app.deeplink;

import com.weldaza.app.app.BaseActivity_MembersInjector;
import com.weldaza.app.scanqr.contract.CardSwapContract;
import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<CardSwapContract.Presenter> cardSwapPresenterProvider;

  public DeepLinkActivity_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<CardSwapContract.Presenter> cardSwapPresenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.cardSwapPresenterProvider = cardSwapPresenterProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(
      Provider<PreferenceUtils> preferenceUtilsProvider, Provider<Retrofit> retrofitProvider,
      Provider<CardSwapContract.Presenter> cardSwapPresenterProvider) {
    return new DeepLinkActivity_MembersInjector(preferenceUtilsProvider, retrofitProvider, cardSwapPresenterProvider);  
  }

  /**
   * Calls get() on every provider each time it runs, so whether the activity gets a shared or a
   * new object depends on how each provider is bound. The preference utility is set first, then
   * Retrofit, then the presenter.
   */
  @Override
  public void injectMembers(DeepLinkActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectCardSwapPresenter(instance, cardSwapPresenterProvider.get());
  }

  /**
   * Writes the field directly, so DeepLinkActivity.retrofit must be reachable from this package; a
   * null value is stored as is.
   */
  public static void injectRetrofit(DeepLinkActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * Lets a caller set the presenter without going through a provider, for example when passing in
   * its own presenter.
   */
  public static void injectCardSwapPresenter(DeepLinkActivity instance,
      CardSwapContract.Presenter cardSwapPresenter) {
    instance.cardSwapPresenter = cardSwapPresenter;
  }
}
