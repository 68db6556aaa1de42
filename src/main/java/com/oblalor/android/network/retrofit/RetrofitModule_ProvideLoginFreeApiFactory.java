package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The name says LoginFree, but this delegates to provideCylavikApi, so it yields a CylavikApi. Each
 * get() calls the module again.
 */
public final class RetrofitModule_ProvideLoginFreeApiFactory implements Factory<CylavikApi> {
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public CylavikApi get() {
    return provideLoginFreeApi();
  }

  public RetrofitModule_ProvideLoginFreeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static Factory<CylavikApi> create(
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideLoginFreeApiFactory(retrofitProvider);
  }

  public CylavikApi provideLoginFreeApi() {
    // A null service from the module throws here with the message below.
    return Preconditions.checkNotNull(RetrofitModule.provideCylavikApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
