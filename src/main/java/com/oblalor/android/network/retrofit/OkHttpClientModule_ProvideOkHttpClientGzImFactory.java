/*
 * Dagger factory for the GzIm client. Each get() calls OkHttpClientModule.provideOkHttpClientGzIm
 * and so builds a fresh client, so any caching must come from the component, while create() always
 * returns one shared stateless instance.
 */
package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvideOkHttpClientGzImFactory implements Factory<OkHttpClient> {
  private static final OkHttpClientModule_ProvideOkHttpClientGzImFactory instance = new OkHttpClientModule_ProvideOkHttpClientGzImFactory();

  @Override
  public okhttp3.OkHttpClient get() {
    return provideOkHttpClientGzIm();
  }

  public okhttp3.OkHttpClient provideOkHttpClientGzIm() {
    // Throws a NullPointerException with this message if the provider returns null.
    return Preconditions.checkNotNull(OkHttpClientModule.provideOkHttpClientGzIm(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<okhttp3.OkHttpClient> create() {
    return instance;
  }
}
