/*
 * Supplies the mobile-check presenter by delegating each get() to
 * LogInModule.provideMobileCheckPresenter, through a static method that can also be called with a
 * module directly.
 */
package com.weldaza.app.dagger.module;

import com.weldaza.app.mobilecheck.contract.MobileCheckContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogInModule_ProvideMobileCheckPresenterFactory implements Factory<MobileCheckContract.Presenter> {
  private final LogInModule module;

  public LogInModule_ProvideMobileCheckPresenterFactory(LogInModule module) {
    this.module = module;
  }

  @Override
  public MobileCheckContract.Presenter get() {
    return provideMobileCheckPresenter(module);
  }

  public static LogInModule_ProvideMobileCheckPresenterFactory create(LogInModule module) {
    return new LogInModule_ProvideMobileCheckPresenterFactory(module);
  }

  public static MobileCheckContract.Presenter provideMobileCheckPresenter(LogInModule module) {
    // Whether each call yields a new presenter depends on the module method; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMobileCheckPresenter());
  }
}
