/*
 * Supplies an OkHttpClient to Dagger by calling OkHttpClientModule.provideOkHttpClientNoDns() and
 * throwing a NullPointerException if it returns null. Every create() returns the same stateless
 * instance, and each get() calls the module again.
 */
package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvideOkHttpClientWuxianFactory implements Factory<OkHttpClient> {
  private static final OkHttpClientModule_ProvideOkHttpClientWuxianFactory INSTANCE = new OkHttpClientModule_ProvideOkHttpClientWuxianFactory();

  @Override
  public OkHttpClient get() {
    return provideWuxianOkHttpClient();
  }

  public static Factory<OkHttpClient> create() {
    return INSTANCE;
  }

  public OkHttpClient provideWuxianOkHttpClient() {
    return Preconditions.checkNotNull(OkHttpClientModule.provideOkHttpClientNoDns(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
