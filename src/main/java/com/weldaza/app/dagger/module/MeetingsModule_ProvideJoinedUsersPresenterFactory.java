/*
 * Supplies JoinedUsersContract.Presenter values by delegating to
 * MeetingsModule.provideJoinedUsersPresenter, with the same module instance serving every get()
 * call of this factory.
 */
package com.weldaza.app.dagger.module;

import com.weldaza.app.joinuser.contract.JoinedUsersContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetingsModule_ProvideJoinedUsersPresenterFactory implements Factory<JoinedUsersContract.Presenter> {
  private final MeetingsModule module;

  public MeetingsModule_ProvideJoinedUsersPresenterFactory(MeetingsModule module) {
    this.module = module;
  }

  @Override
  public JoinedUsersContract.Presenter get() {
    return provideJoinedUsersPresenter(module);
  }

  public static MeetingsModule_ProvideJoinedUsersPresenterFactory create(MeetingsModule module) {
    return new MeetingsModule_ProvideJoinedUsersPresenterFactory(module);
  }

  public static JoinedUsersContract.Presenter provideJoinedUsersPresenter(MeetingsModule module) {
    // No result is kept between calls; a null from the module is rejected with a
    // NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(module.provideJoinedUsersPresenter());
  }
}
