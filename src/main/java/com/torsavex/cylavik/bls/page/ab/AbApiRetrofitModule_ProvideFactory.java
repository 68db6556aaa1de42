/*
 * Factory that yields Api by taking a Retrofit from its provider and passing it to
 * AbApiRetrofitModule.provideApi.
 */
package com.torsavex.cylavik.bls.page.ab;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AbApiRetrofitModule_ProvideFactory implements Factory<Api> {
  private final Provider<Retrofit> retrofitProvider;

  public AbApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The factory keeps no cache, so each call fetches Retrofit again and builds a new proxy; reuse
   * of a single Api has to come from whatever wraps this factory.
   */
  @Override
  public Api get() {
    return proxyProvideApi(retrofitProvider.get());
  }

  public static AbApiRetrofitModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
    return new AbApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  /**
   * If provideApi returns null, checkNotNull throws a NullPointerException with this message
   * instead of passing null on.
   */
  public static Api proxyProvideApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(AbApiRetrofitModule.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
