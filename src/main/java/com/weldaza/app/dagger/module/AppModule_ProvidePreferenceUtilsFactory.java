/*
 * Supplies PreferenceUtils objects built by AppModule from a SharedPreferences value. get() pulls
 * SharedPreferences from its provider on every call and passes it, with the module, to the static
 * providePreferenceUtils. That method calls the module method and rejects a null result.
 */
package com.weldaza.app.dagger.module;

import android.content.SharedPreferences;

import com.weldaza.app.utils.PreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferenceUtilsFactory implements Factory<PreferenceUtils> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvidePreferenceUtilsFactory(
      AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferenceUtils get() {
    return providePreferenceUtils(module, sharedPreferencesProvider.get());
  }

  public static AppModule_ProvidePreferenceUtilsFactory create(
      AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvidePreferenceUtilsFactory(module, sharedPreferencesProvider);
  }

  public static PreferenceUtils providePreferenceUtils(
      AppModule module, SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(module.providePreferenceUtils(sharedPreferences));
  }
}
