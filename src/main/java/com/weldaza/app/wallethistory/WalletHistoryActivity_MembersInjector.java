/*
 * Fills a WalletHistoryActivity's injected fields from three providers. The preference utilities
 * go through the base-fragment injector, while the Retrofit client and the wallet-history
 * presenter go through this class's own static setters. Each injectMembers call invokes get once
 * on every provider, so whether instances are shared is up to the providers.
 */
package com.weldaza.app.wallethistory;

import com.weldaza.app.app.BaseFragment_MembersInjector;
import com.weldaza.app.utils.PreferenceUtils;
import com.weldaza.app.wallethistory.contract.WalletHistoryContract;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WalletHistoryActivity_MembersInjector implements MembersInjector<WalletHistoryActivity> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<WalletHistoryContract.Presenter> walletHistoryPresenterProvider;

  public WalletHistoryActivity_MembersInjector(
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<WalletHistoryContract.Presenter> walletHistoryPresenterProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.retrofitProvider = retrofitProvider;
    this.walletHistoryPresenterProvider = walletHistoryPresenterProvider;
  }

  /**
   * Same as the constructor: it only stores the providers, and none is queried until injectMembers
   * runs.
   */
  public static MembersInjector<WalletHistoryActivity> create(
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<WalletHistoryContract.Presenter> walletHistoryPresenterProvider) {
    return new WalletHistoryActivity_MembersInjector(
        preferenceUtilsProvider, retrofitProvider, walletHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(WalletHistoryActivity instance) {
    // The preference field is assigned first, then Retrofit, then the presenter; each value is
    // fetched just before its assignment.
    BaseFragment_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectWalletHistoryPresenter(instance, walletHistoryPresenterProvider.get());
  }

  public static void injectRetrofit(WalletHistoryActivity instance, Retrofit retrofit) {
    // Assigns directly from another class, so the field must stay non-private and within this
    // package's reach.
    instance.retrofit = retrofit;
  }

  public static void injectWalletHistoryPresenter(WalletHistoryActivity instance,
      WalletHistoryContract.Presenter walletHistoryPresenter) {
    instance.walletHistoryPresenter = walletHistoryPresenter;
  }
}
