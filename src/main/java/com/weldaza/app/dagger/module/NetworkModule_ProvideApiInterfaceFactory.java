/*
 * Supplies Retrofit objects, the type that several activity injectors take a provider for, built
 * by NetworkModule from a Gson and an OkHttpClient. get() pulls both from their providers on every
 * call, Gson first, and passes them with the module to the static provideApiInterface. That method
 * rejects a null result.
 */
package com.weldaza.app.dagger.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiInterfaceFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideApiInterfaceFactory(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so gsonProvider.get() runs first; if it throws, the
    // OkHttpClient provider is never called.
    return provideApiInterface(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideApiInterfaceFactory create(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideApiInterfaceFactory(
        module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideApiInterface(
      NetworkModule module, Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(module.provideApiInterface(gson, okHttpClient));
  }
}
