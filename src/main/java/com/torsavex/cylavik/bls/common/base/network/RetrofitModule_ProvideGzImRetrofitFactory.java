/*
 * Dagger factory that builds the Retrofit from RetrofitModule.provideImLiveRetrofit, which uses
 * the IM_LIVE host, with a client taken from the injected provider.
 */
package com.torsavex.cylavik.bls.common.base.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideGzImRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_ProvideGzImRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Builds anew on every call and asks the provider for a client each time.
    return provideImLiveRetrofit(clientProvider.get());
  }

  public static Retrofit provideImLiveRetrofit(OkHttpClient client) {
    return Preconditions.checkNotNull(RetrofitModule.provideImLiveRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
