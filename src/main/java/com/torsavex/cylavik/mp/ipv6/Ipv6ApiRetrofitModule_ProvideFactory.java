/*
 * Provider for Api that fetches a Retrofit from its own provider on each get and hands it to the
 * module's provideApi.
 */
package com.torsavex.cylavik.mp.ipv6;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Ipv6ApiRetrofitModule_ProvideFactory implements Provider<Api> {
  private final Provider<Retrofit> retrofitProvider;

  public Ipv6ApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    return provideApi(retrofitProvider.get());
  }

  public static Ipv6ApiRetrofitModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
    return new Ipv6ApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static Api provideApi(Retrofit retrofit) {
    // A null result from the module method throws with this message instead of being returned.
    return Preconditions.checkNotNull(Ipv6ApiRetrofitModule.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
