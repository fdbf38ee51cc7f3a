/*
 * Supplies the application Context by calling AppModule.providesApplicationContext on each get(),
 * through a static helper that can also take the module directly.
 */
package com.weldaza.app.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvidesApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesApplicationContext(module);
  }

  public static AppModule_ProvidesApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationContextFactory(module);
  }

  public static Context providesApplicationContext(AppModule module) {
    // A null from the module becomes a NullPointerException here instead of a null Context.
    return Preconditions.checkNotNullFromProvides(module.providesApplicationContext());
  }
}
