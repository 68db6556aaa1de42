/*
 * Dagger factory for GzImApi. Each get() pulls a Retrofit from retrofitProvider, hands it to
 * RetrofitModule.provideGzImApi and throws a NullPointerException if the module returns null.
 * Nothing is cached here, so every get() calls the module again.
 */
package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideGzImApiFactory implements Factory<GzImApi> {
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public GzImApi get() {
    return provideGzImApi();
  }

  public RetrofitModule_ProvideGzImApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static Factory<GzImApi> create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideGzImApiFactory(retrofitProvider);
  }

  public GzImApi provideGzImApi() {
    return Preconditions.checkNotNull(RetrofitModule.provideGzImApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
