/*
 * Supplies ProfileContract.Presenter values from ProfileModule, which also backs the
 * business-detail presenter factory; each get() calls provideProfilePresenter once.
 */
package com.weldaza.app.dagger.module;

import com.weldaza.app.profile.contract.ProfileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProvideProfilePresenterFactory implements Factory<ProfileContract.Presenter> {
  private final ProfileModule module;

  public ProfileModule_ProvideProfilePresenterFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileContract.Presenter get() {
    return provideProfilePresenter(module);
  }

  public static ProfileModule_ProvideProfilePresenterFactory create(ProfileModule module) {
    return new ProfileModule_ProvideProfilePresenterFactory(module);
  }

  public static ProfileContract.Presenter provideProfilePresenter(ProfileModule module) {
    // A null from the module throws NullPointerException here; the same module object serves every
    // call of this factory.
    return Preconditions.checkNotNullFromProvides(module.provideProfilePresenter());
  }
}
