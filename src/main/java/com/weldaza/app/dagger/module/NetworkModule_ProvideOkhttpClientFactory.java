/*
 * Supplies the OkHttpClient that NetworkModule builds from PreferenceUtils;
 * NetworkModule_ProvideApiInterfaceFactory takes a provider of this type. get() reads
 * PreferenceUtils from its provider on each call and hands it, with the module, to the static
 * provideOkhttpClient, which rejects a null client.
 */
package com.weldaza.app.dagger.module;

import com.weldaza.app.utils.PreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public NetworkModule_ProvideOkhttpClientFactory(
      NetworkModule module, Provider<PreferenceUtils> preferenceUtilsProvider) {
    this.module = module;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkhttpClient(module, preferenceUtilsProvider.get());
  }

  public static NetworkModule_ProvideOkhttpClientFactory create(
      NetworkModule module, Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new NetworkModule_ProvideOkhttpClientFactory(module, preferenceUtilsProvider);
  }

  public static OkHttpClient provideOkhttpClient(
      NetworkModule module, PreferenceUtils preferenceUtils) {
    // A null client from the module throws NullPointerException here, so the Retrofit factory
    // never receives null along this path.
    return Preconditions.checkNotNullFromProvides(module.provideOkhttpClient(preferenceUtils));
  }
}
