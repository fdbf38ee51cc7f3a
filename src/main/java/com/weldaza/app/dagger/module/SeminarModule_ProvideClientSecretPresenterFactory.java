/*
 * Produces ClientSecretContract.Presenter instances from a SeminarModule; get() forwards to the
 * static helper, which calls the module and checks the result.
 */
package com.weldaza.app.dagger.module;

import com.weldaza.app.seminar.contract.ClientSecretContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeminarModule_ProvideClientSecretPresenterFactory implements Factory<ClientSecretContract.Presenter> {
  private final SeminarModule module;

  public SeminarModule_ProvideClientSecretPresenterFactory(SeminarModule module) {
    this.module = module;
  }

  @Override
  public ClientSecretContract.Presenter get() {
    return provideClientSecretPresenter(module);
  }

  public static SeminarModule_ProvideClientSecretPresenterFactory create(SeminarModule module) {
    return new SeminarModule_ProvideClientSecretPresenterFactory(module);
  }

  public static ClientSecretContract.Presenter provideClientSecretPresenter(SeminarModule instance) {
    // A null presenter from the module raises a NullPointerException here rather than being handed
    // to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideClientSecretPresenter());
  }
}
