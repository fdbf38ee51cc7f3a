/*
 * Produces WalletHistoryContract.Presenter instances for Dagger, with each get() going through the
 * static helper to the module's provider method.
 */
package com.weldaza.app.dagger.module;

import com.weldaza.app.wallethistory.contract.WalletHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanDataModule_ProvideWalletHistoryPresenterFactory implements Factory<WalletHistoryContract.Presenter> {
  private final ScanDataModule module;

  public ScanDataModule_ProvideWalletHistoryPresenterFactory(ScanDataModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached in this class: two get() calls make two calls to the module, so any sharing
   * of one presenter is left to the module or the component.
   */
  @Override
  public WalletHistoryContract.Presenter get() {
    return provideWalletHistoryPresenter(module);
  }

  public static ScanDataModule_ProvideWalletHistoryPresenterFactory create(ScanDataModule module) {
    return new ScanDataModule_ProvideWalletHistoryPresenterFactory(module);
  }

  public static WalletHistoryContract.Presenter provideWalletHistoryPresenter(ScanDataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWalletHistoryPresenter());
  }
}
