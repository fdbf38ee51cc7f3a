/*
 * Gives Dagger a SeminarContract.Presenter on each get() by calling the provider on the
 * SeminarModule passed to create() or to the constructor.
 */
package com.weldaza.app.dagger.module;

import com.weldaza.app.seminar.contract.SeminarContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeminarModule_ProvideSeminarPresenterFactory implements Factory<SeminarContract.Presenter> {
  private final SeminarModule module;

  public SeminarModule_ProvideSeminarPresenterFactory(SeminarModule module) {
    this.module = module;
  }

  @Override
  public SeminarContract.Presenter get() {
    return provideSeminarPresenter(module);
  }

  public static SeminarModule_ProvideSeminarPresenterFactory create(SeminarModule module) {
    return new SeminarModule_ProvideSeminarPresenterFactory(module);
  }

  public static SeminarContract.Presenter provideSeminarPresenter(SeminarModule instance) {
    // The non-null check turns a null from the module into a NullPointerException at the point of
    // supply.
    return Preconditions.checkNotNullFromProvides(instance.provideSeminarPresenter());
  }
}
