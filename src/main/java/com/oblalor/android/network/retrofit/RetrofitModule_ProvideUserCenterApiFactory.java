/*
 * Dagger factory for UserCenterApi. get() draws a Retrofit from retrofitProvider, passes it to
 * RetrofitModule.provideUserCenterApi and throws a NullPointerException if null comes back. It
 * holds no cache, so each get() calls the module again, and create() wraps the provider in a new
 * factory.
 */
package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideUserCenterApiFactory implements Factory<UserCenterApi> {
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public UserCenterApi get() {
    return provideUserCenterApi();
  }

  public RetrofitModule_ProvideUserCenterApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static Factory<UserCenterApi> create(
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideUserCenterApiFactory(retrofitProvider);
  }

  public UserCenterApi provideUserCenterApi() {
    return Preconditions.checkNotNull(RetrofitModule.provideUserCenterApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
