/*
 * Dagger factory that builds a GzBusinessApi by passing the provided Retrofit to
 * RetrofitModule.provideGzBusinessApi.
 */
package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideGzBusinessApiFactory implements Factory<GzBusinessApi> {
  /**
   * Queried on each get, so the Retrofit it yields depends on how that provider is scoped.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideGzBusinessApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GzBusinessApi get() {
    return provideGzBusinessApi();
  }

  /**
   * Returns a new factory per call, unlike the stateless OkHttpClient factories that share one
   * instance.
   */
  public static Factory<GzBusinessApi> create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideGzBusinessApiFactory(retrofitProvider);
  }

  /**
   * A null result from the module throws NullPointerException rather than reaching the caller.
   */
  public GzBusinessApi provideGzBusinessApi() {
    return Preconditions.checkNotNull(
        RetrofitModule.provideGzBusinessApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
