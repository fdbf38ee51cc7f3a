/*
 * Supplies the sign-in presenter by passing each get() on to LogInModule.provideSignInPresenter
 * via a static helper.
 */
package com.weldaza.app.dagger.module;

import com.weldaza.app.signin.contract.SignInContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogInModule_ProvideSignInPresenterFactory implements Factory<SignInContract.Presenter> {
  private final LogInModule module;

  public LogInModule_ProvideSignInPresenterFactory(LogInModule module) {
    this.module = module;
  }

  @Override
  public SignInContract.Presenter get() {
    return provideSignInPresenter(module);
  }

  public static LogInModule_ProvideSignInPresenterFactory create(LogInModule module) {
    return new LogInModule_ProvideSignInPresenterFactory(module);
  }

  public static SignInContract.Presenter provideSignInPresenter(LogInModule module) {
    // Rejects a null from the module with a NullPointerException. Nothing is cached here, so each
    // get() calls the module again.
    return Preconditions.checkNotNullFromProvides(module.provideSignInPresenter());
  }
}
