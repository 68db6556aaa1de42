/*
 * Dagger factory for the RTC_LIVE Retrofit that takes an OkHttpClient from its provider and hands
 * it to RetrofitModule.provideRtcLiveRetrofit.
 */
package com.torsavex.cylavik.bls.common.base.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideGzRtcLiveRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_ProvideGzRtcLiveRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Resolves the client at call time, so the provider is not touched until a Retrofit is
    // requested, and each call builds a new instance.
    return provideRtcLiveRetrofit(clientProvider.get());
  }

  public static RetrofitModule_ProvideGzRtcLiveRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_ProvideGzRtcLiveRetrofitFactory(clientProvider);
  }

  public static Retrofit provideRtcLiveRetrofit(OkHttpClient client) {
    // Null is rejected with a NullPointerException.
    return Preconditions.checkNotNull(RetrofitModule.provideRtcLiveRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
