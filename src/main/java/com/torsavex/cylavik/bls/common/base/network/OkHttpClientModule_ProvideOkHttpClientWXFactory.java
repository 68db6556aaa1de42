/*
 * Dagger factory that supplies the WX OkHttpClient from
 * OkHttpClientModule.provideOkHttpClientInterceptorsOnly() and fails fast on null.
 */
package com.torsavex.cylavik.bls.common.base.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvideOkHttpClientWXFactory implements Factory<OkHttpClient> {
  /**
   * Stateless, so a single shared instance is enough.
   */
  private static final OkHttpClientModule_ProvideOkHttpClientWXFactory INSTANCE = new OkHttpClientModule_ProvideOkHttpClientWXFactory();

  @Override
  public OkHttpClient get() {
    return provideWxOkHttpClient();
  }

  public static OkHttpClient provideWxOkHttpClient() {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(OkHttpClientModule.provideOkHttpClientInterceptorsOnly(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
