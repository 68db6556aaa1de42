/*
 * Dagger factory for the default client that uses HttpDns. Each get() runs
 * OkHttpClientModule.provideOkHttpClient and builds a new client, so reuse depends on the
 * component's scoping, while create() hands back one shared stateless instance.
 */
package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private static final OkHttpClientModule_ProvideOkHttpClientFactory instance = new OkHttpClientModule_ProvideOkHttpClientFactory();

  @Override
  public okhttp3.OkHttpClient get() {
    return provideOkHttpClient();
  }

  public okhttp3.OkHttpClient provideOkHttpClient() {
    // Throws a NullPointerException with this message if the provider returns null.
    return Preconditions.checkNotNull(OkHttpClientModule.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<okhttp3.OkHttpClient> create() {
    return instance;
  }
}
