/*
 * Dagger factory that builds the MEG_LIVE Retrofit via RetrofitModule.provideMegLiveRetrofit, with
 * a client fetched from its provider on each get().
 */
package com.torsavex.cylavik.bls.common.base.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideMegLiveRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_ProvideMegLiveRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // There is no caching, so every call produces a separate Retrofit.
    return provideMegLiveRetrofit(clientProvider.get());
  }

  public static Retrofit provideMegLiveRetrofit(OkHttpClient client) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(RetrofitModule.provideMegLiveRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
