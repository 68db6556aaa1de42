/*
 * Dagger factory for the Api binding: get takes a Retrofit from its provider on each call and
 * routes it through the static provideApi, which delegates to Ipv6ApiRetrofitModule. create only
 * wraps the provider in a new factory.
 */
package com.torsavex.cylavik.bls.growth.ipv6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Ipv6ApiRetrofitModule_ProvideFactory implements Factory<Api> {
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

  /**
   * Proxies {@link Ipv6ApiRetrofitModule#provideApi(Retrofit)}.
   */
  public static Api provideApi(Retrofit retrofit) {
    // checkNotNull throws with this message if the module returns null, because the binding is not
    // marked @Nullable.
    return Preconditions.checkNotNull(Ipv6ApiRetrofitModule.provideApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
