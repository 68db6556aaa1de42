/*
 * Dagger factory that supplies the SELL_MARKET Retrofit by handing a client from its provider to
 * RetrofitModule.provideSellMarketRetrofit.
 */
package com.torsavex.cylavik.bls.common.base.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideSellMarketRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_ProvideSellMarketRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Fetches the client at call time and builds a fresh Retrofit on each call; this class holds
    // no instance.
    return provideSellMarketRetrofit(clientProvider.get());
  }

  public static RetrofitModule_ProvideSellMarketRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_ProvideSellMarketRetrofitFactory(clientProvider);
  }

  public static Retrofit provideSellMarketRetrofit(OkHttpClient client) {
    // A null return from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(RetrofitModule.provideSellMarketRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
