/*
 * Supplies an Api on demand by taking a Retrofit from its provider and passing it to
 * SearchApiRetrofitModule.provideSearchApi. get delegates to provide, and create wraps a given
 * provider in a new factory.
 */
package com.cylavik.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchApiRetrofitModule_ProvideFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public SearchApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Preconditions.checkNotNull throws with this message if provideSearchApi returns null, so
   * callers never receive a null Api.
   */
  public Api provide() {
    return Preconditions.checkNotNull(SearchApiRetrofitModule.provideSearchApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Api> create(
      Provider<Retrofit> retrofitProvider) {
    return new SearchApiRetrofitModule_ProvideFactory(retrofitProvider);
  }
}
