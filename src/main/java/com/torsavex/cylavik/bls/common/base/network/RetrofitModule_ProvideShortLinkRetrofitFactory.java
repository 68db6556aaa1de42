/*
 * Dagger factory for the SHORT_LINK Retrofit, whose get() obtains a client from the stored
 * provider and delegates to RetrofitModule.provideShortLinkRetrofit.
 */
package com.torsavex.cylavik.bls.common.base.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideShortLinkRetrofitFactory implements Factory<Retrofit> {
  /**
   * Holds a Provider rather than a client, so the client is resolved on each get() call.
   */
  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_ProvideShortLinkRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Every call builds a new Retrofit.
    return provideShortLinkRetrofit(clientProvider.get());
  }

  public static RetrofitModule_ProvideShortLinkRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_ProvideShortLinkRetrofitFactory(clientProvider);
  }

  public static Retrofit provideShortLinkRetrofit(OkHttpClient client) {
    // Throws NullPointerException with this message on a null module result.
    return Preconditions.checkNotNull(RetrofitModule.provideShortLinkRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
