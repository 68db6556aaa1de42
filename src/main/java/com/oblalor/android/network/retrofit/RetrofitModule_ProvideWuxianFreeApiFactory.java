/*
 * Dagger factory for WuxianFreeApi. get() draws a Retrofit from retrofitProvider, passes it to
 * RetrofitModule.provideWuxianFreeApi and throws a NullPointerException if the module returns
 * null. Nothing is kept between calls, so each get() calls the module again.
 */
package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideWuxianFreeApiFactory implements Factory<WuxianFreeApi> {
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public WuxianFreeApi get() {
    return provideWuxianFreeApi();
  }

  public RetrofitModule_ProvideWuxianFreeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static Factory<WuxianFreeApi> create(
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideWuxianFreeApiFactory(retrofitProvider);
  }

  public WuxianFreeApi provideWuxianFreeApi() {
    return Preconditions.checkNotNull(RetrofitModule.provideWuxianFreeApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
