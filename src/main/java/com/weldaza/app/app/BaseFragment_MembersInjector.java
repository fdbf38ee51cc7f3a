/*
 * Sets the preferenceUtils field of a BaseFragment from a PreferenceUtils provider, as a Dagger
 * MembersInjector; the static injectPreferenceUtils is also called directly by other injectors to
 * fill the same field.
 */
package com.weldaza.app.app;

import com.weldaza.app.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public BaseFragment_MembersInjector(Provider<PreferenceUtils> preferenceUtilsProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new BaseFragment_MembersInjector(preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Each call asks the provider again, so whether instances share one PreferenceUtils depends on
    // the provider passed in.
    injectPreferenceUtils(instance, preferenceUtilsProvider.get());
  }

  public static void injectPreferenceUtils(BaseFragment instance,
      PreferenceUtils preferenceUtils) {
    instance.preferenceUtils = preferenceUtils;
  }
}
