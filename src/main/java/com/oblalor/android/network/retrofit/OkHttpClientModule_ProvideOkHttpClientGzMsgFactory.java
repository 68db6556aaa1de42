/*
 * Dagger factory that hands out the OkHttpClient from OkHttpClientModule.provideOkHttpClientGzMsg
 * and refuses a null result.
 */
package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvideOkHttpClientGzMsgFactory
    implements Factory<OkHttpClient> {
  /**
   * Has no fields to vary, so one instance is shared by all create calls.
   */
  private static final OkHttpClientModule_ProvideOkHttpClientGzMsgFactory INSTANCE =
      new OkHttpClientModule_ProvideOkHttpClientGzMsgFactory();

  @Override
  public OkHttpClient get() {
    return provideOkHttpClientGzMsg();
  }

  public static Factory<OkHttpClient> create() {
    return INSTANCE;
  }

  /**
   * The module method runs on every get, and a null return throws NullPointerException.
   */
  public OkHttpClient provideOkHttpClientGzMsg() {
    return Preconditions.checkNotNull(
        OkHttpClientModule.provideOkHttpClientGzMsg(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
