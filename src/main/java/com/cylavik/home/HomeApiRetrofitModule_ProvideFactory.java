/*
 * Factory for the Api binding: every get() takes a Retrofit from the provider, builds an Api
 * through the module, and throws with the shown message if the module returns null.
 */
package com.cylavik.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeApiRetrofitModule_ProvideFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public HomeApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    return provideApi();
  }

  public Api provideApi() {
    return Preconditions.checkNotNull(HomeApiRetrofitModule.provideApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the provider; nothing is built until get() is called.
   */
  public static Factory<Api> create(Provider<Retrofit> retrofitProvider) {
    return new HomeApiRetrofitModule_ProvideFactory(retrofitProvider);
  }
}
