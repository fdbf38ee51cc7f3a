/*
 * Supplies AddUserContract.Presenter values from MeetingsModule, making one module call per get(),
 * routed through a static helper that works without a factory instance.
 */
package com.weldaza.app.dagger.module;

import com.weldaza.app.adduserintogroup.contract.AddUserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetingsModule_ProvideAddUserPresenterFactory implements Factory<AddUserContract.Presenter> {
  private final MeetingsModule module;

  public MeetingsModule_ProvideAddUserPresenterFactory(MeetingsModule module) {
    this.module = module;
  }

  @Override
  public AddUserContract.Presenter get() {
    return provideAddUserPresenter(module);
  }

  public static MeetingsModule_ProvideAddUserPresenterFactory create(MeetingsModule module) {
    return new MeetingsModule_ProvideAddUserPresenterFactory(module);
  }

  public static AddUserContract.Presenter provideAddUserPresenter(MeetingsModule module) {
    // The module method takes no arguments; a null result throws NullPointerException rather than
    // reaching an injected field.
    return Preconditions.checkNotNullFromProvides(module.provideAddUserPresenter());
  }
}
