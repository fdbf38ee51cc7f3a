/*
 * Supplies CreateSeminarContract.Presenter to Dagger from the SeminarModule given at construction,
 * through one static helper used both by get() and by generated code.
 */
package com.weldaza.app.dagger.module;

import com.weldaza.app.seminar.contract.CreateSeminarContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeminarModule_ProvideCreateSeminarPresenterFactory implements Factory<CreateSeminarContract.Presenter> {
  private final SeminarModule module;

  public SeminarModule_ProvideCreateSeminarPresenterFactory(SeminarModule module) {
    this.module = module;
  }

  @Override
  public CreateSeminarContract.Presenter get() {
    return provideCreateSeminarPresenter(module);
  }

  public static SeminarModule_ProvideCreateSeminarPresenterFactory create(SeminarModule module) {
    return new SeminarModule_ProvideCreateSeminarPresenterFactory(module);
  }

  public static CreateSeminarContract.Presenter provideCreateSeminarPresenter(
      SeminarModule instance) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so
    // callers of this method never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateSeminarPresenter());
  }
}
