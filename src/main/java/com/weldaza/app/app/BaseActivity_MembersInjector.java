/*
 * Sets the preferenceUtils field of a BaseActivity from a PreferenceUtils provider, as a Dagger
 * MembersInjector; the static injectPreferenceUtils is also called directly by subclass injectors
 * to fill the same field.
 */
package com.weldaza.app.app;

import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public BaseActivity_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new BaseActivity_MembersInjector(preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each call asks the provider again, so whether instances share one PreferenceUtils depends on
    // the provider passed in.
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  public static void injectPreferenceUtils(BaseActivity instance,
      PreferenceUtils preferenceUtils) {
    instance.preferenceUtils = preferenceUtils;
  }
}
