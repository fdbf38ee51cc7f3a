/*
 * Supplies MainContract.Presenter values by calling MainModule.provideMainPresenter once per
 * get(), through a static helper.
 */
package com.weldaza.app.dagger.module;

import com.weldaza.app.main.contract.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMainPresenterFactory implements Factory<MainContract.Presenter> {
  private final MainModule module;

  public MainModule_ProvideMainPresenterFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainContract.Presenter get() {
    return provideMainPresenter(module);
  }

  public static MainModule_ProvideMainPresenterFactory create(MainModule module) {
    return new MainModule_ProvideMainPresenterFactory(module);
  }

  public static MainContract.Presenter provideMainPresenter(MainModule module) {
    // Nothing is cached: every get() reaches the module, and any null it returns is turned into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMainPresenter());
  }
}
