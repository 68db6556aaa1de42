/*
 * A factory that produces MApi by taking a Retrofit from its provider on each get() and passing it
 * to CommonMApiRetrofitModule.provideMApi. proxyProvideMApi wraps that call in
 * Preconditions.checkNotNull, so a null result throws with a message instead of being returned.
 * create is a static shortcut for the constructor.
 */
package com.torsavex.cylavik.bls.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommonMApiRetrofitModule_ProvideFactory implements Factory<MApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CommonMApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MApi get() {
    return proxyProvideMApi(retrofitProvider.get());
  }

  public static CommonMApiRetrofitModule_ProvideFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CommonMApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static MApi proxyProvideMApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(CommonMApiRetrofitModule.provideMApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
