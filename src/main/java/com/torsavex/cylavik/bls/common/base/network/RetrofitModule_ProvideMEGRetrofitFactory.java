/*
 * Dagger factory whose get() builds a Retrofit through RetrofitModule.provideKongRetrofit, so the
 * result uses the HostManager KONG host, with a client from the injected provider.
 */
package com.torsavex.cylavik.bls.common.base.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideMEGRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_ProvideMEGRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Builds a new instance on each call; nothing is cached here.
    return provideKongRetrofit(clientProvider.get());
  }

  public static RetrofitModule_ProvideMEGRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_ProvideMEGRetrofitFactory(clientProvider);
  }

  public static Retrofit provideKongRetrofit(OkHttpClient client) {
    // Null is rejected with NullPointerException.
    return Preconditions.checkNotNull(RetrofitModule.provideKongRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
