/*
 * Dagger factory for the Api binding. provide() takes a Retrofit from its provider, builds the Api
 * through CollectApiRetrofitModule, and fails with the given message if the result is null. get()
 * is the untyped Factory entry point, and create() builds the factory.
 */
package com.cylavik.collect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CollectApiRetrofitModule_ProvideFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public CollectApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public Api provide() {
    return Preconditions.checkNotNull(CollectApiRetrofitModule.provideApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Api> create(Provider<Retrofit> retrofitProvider) {
    return new CollectApiRetrofitModule_ProvideFactory(retrofitProvider);
  }
}
