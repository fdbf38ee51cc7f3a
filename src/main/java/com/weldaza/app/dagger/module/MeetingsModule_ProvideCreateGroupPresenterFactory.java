/*
 * Supplies CreateGroupContract.Presenter, the type CreateGroupActivity_MembersInjector injects
 * into its presenter field, by calling MeetingsModule.provideCreateGroupPresenter on each get().
 */
package com.weldaza.app.dagger.module;

import com.weldaza.app.creategroup.contract.CreateGroupContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetingsModule_ProvideCreateGroupPresenterFactory implements Factory<CreateGroupContract.Presenter> {
  private final MeetingsModule module;

  public MeetingsModule_ProvideCreateGroupPresenterFactory(MeetingsModule module) {
    this.module = module;
  }

  @Override
  public CreateGroupContract.Presenter get() {
    return provideCreateGroupPresenter(module);
  }

  public static MeetingsModule_ProvideCreateGroupPresenterFactory create(MeetingsModule module) {
    return new MeetingsModule_ProvideCreateGroupPresenterFactory(module);
  }

  public static CreateGroupContract.Presenter provideCreateGroupPresenter(MeetingsModule module) {
    // A null from the module is turned into a NullPointerException; each get() makes a fresh
    // module call.
    return Preconditions.checkNotNullFromProvides(module.provideCreateGroupPresenter());
  }
}
