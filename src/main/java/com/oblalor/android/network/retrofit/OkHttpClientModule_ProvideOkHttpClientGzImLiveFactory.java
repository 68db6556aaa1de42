/*
 * Dagger factory that hands out the OkHttpClient from
 * OkHttpClientModule.provideOkHttpClientGzImLive and refuses a null result.
 */
package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvideOkHttpClientGzImLiveFactory
    implements Factory<OkHttpClient> {
  /**
   * Stateless, so create always returns this single shared instance.
   */
  private static final OkHttpClientModule_ProvideOkHttpClientGzImLiveFactory INSTANCE =
      new OkHttpClientModule_ProvideOkHttpClientGzImLiveFactory();

  @Override
  public OkHttpClient get() {
    return provideOkHttpClientGzImLive();
  }

  public static Factory<OkHttpClient> create() {
    return INSTANCE;
  }

  /**
   * Each get calls the module method again; a null client raises NullPointerException rather than
   * reaching the caller.
   */
  public OkHttpClient provideOkHttpClientGzImLive() {
    return Preconditions.checkNotNull(
        OkHttpClientModule.provideOkHttpClientGzImLive(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
