/*
 * A factory that produces WXApi by taking a Retrofit from its provider on each get() and passing
 * it to CommonWXApiRetrofitModule.provideWXApi. A checkNotNull wrapper makes a null result throw
 * with a message instead of being returned.
 */
package com.torsavex.cylavik.bls.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommonWXApiRetrofitModule_ProvideFactory implements Factory<WXApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CommonWXApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WXApi get() {
    return proxyProvideWXApi(retrofitProvider.get());
  }

  public static WXApi proxyProvideWXApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(CommonWXApiRetrofitModule.provideWXApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
