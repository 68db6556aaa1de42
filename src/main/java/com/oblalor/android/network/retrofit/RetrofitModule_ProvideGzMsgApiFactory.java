/*
 * Dagger factory that builds a GzMsgApi by passing the provided Retrofit to
 * RetrofitModule.provideGzMsgApi.
 */
package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideGzMsgApiFactory implements Factory<GzMsgApi> {
  /**
   * Asked for a Retrofit on each get, so the result follows that provider's scoping.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideGzMsgApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GzMsgApi get() {
    return provideGzMsgApi();
  }

  /**
   * Each call returns a new factory around the given provider.
   */
  public static Factory<GzMsgApi> create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideGzMsgApiFactory(retrofitProvider);
  }

  /**
   * The module's result is returned only when non-null; otherwise NullPointerException is thrown.
   */
  public GzMsgApi provideGzMsgApi() {
    return Preconditions.checkNotNull(
        RetrofitModule.provideGzMsgApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
