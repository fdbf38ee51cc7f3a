/*
 * Supplies the BusinessDetailContract.Presenter type that BusinessInfoActivity_MembersInjector
 * injects, obtaining each one from ProfileModule.provideBusinessDetailPresenter on every get().
 */
package com.weldaza.app.dagger.module;

import com.weldaza.app.businessinfo.contract.BusinessDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProvideBusinessDetailPresenterFactory implements Factory<BusinessDetailContract.Presenter> {
  private final ProfileModule module;

  public ProfileModule_ProvideBusinessDetailPresenterFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public BusinessDetailContract.Presenter get() {
    return provideBusinessDetailPresenter(module);
  }

  public static ProfileModule_ProvideBusinessDetailPresenterFactory create(ProfileModule module) {
    return new ProfileModule_ProvideBusinessDetailPresenterFactory(module);
  }

  public static BusinessDetailContract.Presenter provideBusinessDetailPresenter(ProfileModule module) {
    // Throws NullPointerException if the module returns null. Otherwise the module's presenter is
    // returned unchanged, and nothing is cached between calls.
    return Preconditions.checkNotNullFromProvides(module.provideBusinessDetailPresenter());
  }
}
