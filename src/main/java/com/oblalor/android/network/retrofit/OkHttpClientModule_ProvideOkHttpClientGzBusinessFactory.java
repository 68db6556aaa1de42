/*
 * Dagger factory that hands out the OkHttpClient from
 * OkHttpClientModule.provideOkHttpClientGzBusiness and refuses a null result.
 */
package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvideOkHttpClientGzBusinessFactory
    implements Factory<OkHttpClient> {
  /**
   * Holds no state, so one shared instance serves every create call.
   */
  private static final OkHttpClientModule_ProvideOkHttpClientGzBusinessFactory INSTANCE =
      new OkHttpClientModule_ProvideOkHttpClientGzBusinessFactory();

  @Override
  public OkHttpClient get() {
    return provideOkHttpClientGzBusiness();
  }

  public static Factory<OkHttpClient> create() {
    return INSTANCE;
  }

  /**
   * Calls the module method on every get; a null return throws NullPointerException instead of
   * being passed on.
   */
  public OkHttpClient provideOkHttpClientGzBusiness() {
    return Preconditions.checkNotNull(
        OkHttpClientModule.provideOkHttpClientGzBusiness(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
