/*
 * Returns EndSeminarContract.Presenter objects by asking the stored SeminarModule for one on every
 * get() call.
 */
package com.weldaza.app.dagger.module;

import com.weldaza.app.seminar.contract.EndSeminarContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeminarModule_ProvideEndSeminarPresenterFactory implements Factory<EndSeminarContract.Presenter> {
  private final SeminarModule module;

  public SeminarModule_ProvideEndSeminarPresenterFactory(SeminarModule module) {
    this.module = module;
  }

  @Override
  public EndSeminarContract.Presenter get() {
    return provideEndSeminarPresenter(module);
  }

  public static SeminarModule_ProvideEndSeminarPresenterFactory create(SeminarModule module) {
    return new SeminarModule_ProvideEndSeminarPresenterFactory(module);
  }

  /**
   * Static entry point that takes the module as an argument, so generated code can skip the
   * factory object; a null from the module becomes a NullPointerException.
   */
  public static EndSeminarContract.Presenter provideEndSeminarPresenter(SeminarModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEndSeminarPresenter());
  }
}
