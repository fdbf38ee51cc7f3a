/*
 * Supplies MeetingsContract.Presenter values. Both get() and the static provideMeetingsPresenter
 * end in one call to MeetingsModule.provideMeetingsPresenter.
 */
package com.weldaza.app.dagger.module;

import com.weldaza.app.meeting.contract.MeetingsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetingsModule_ProvideMeetingsPresenterFactory implements Factory<MeetingsContract.Presenter> {
  private final MeetingsModule module;

  public MeetingsModule_ProvideMeetingsPresenterFactory(MeetingsModule module) {
    this.module = module;
  }

  @Override
  public MeetingsContract.Presenter get() {
    return provideMeetingsPresenter(module);
  }

  public static MeetingsModule_ProvideMeetingsPresenterFactory create(MeetingsModule module) {
    return new MeetingsModule_ProvideMeetingsPresenterFactory(module);
  }

  public static MeetingsContract.Presenter provideMeetingsPresenter(MeetingsModule module) {
    // Throws NullPointerException if the module returns null. Otherwise it returns the module's
    // object unchanged, without caching it, so the next call asks the module again.
    return Preconditions.checkNotNullFromProvides(module.provideMeetingsPresenter());
  }
}
