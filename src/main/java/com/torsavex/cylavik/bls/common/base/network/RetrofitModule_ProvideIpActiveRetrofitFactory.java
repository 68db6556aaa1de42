/*
 * Dagger factory for the IP_ACTIVE Retrofit that delegates construction to
 * RetrofitModule.provideIpActiveRetrofit with a client from its provider.
 */
package com.torsavex.cylavik.bls.common.base.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideIpActiveRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_ProvideIpActiveRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Each get() asks the provider for a client and builds a fresh Retrofit, because this class
    // stores no result.
    return provideIpActiveRetrofit(clientProvider.get());
  }

  public static RetrofitModule_ProvideIpActiveRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    // Equivalent to calling the constructor.
    return new RetrofitModule_ProvideIpActiveRetrofitFactory(clientProvider);
  }

  public static Retrofit provideIpActiveRetrofit(OkHttpClient client) {
    // A null module result throws NullPointerException with this message.
    return Preconditions.checkNotNull(RetrofitModule.provideIpActiveRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
