/*
 * Supplies the search Api for injection: each get() takes a Retrofit from its provider and passes
 * it to SearchApiRetrofitModule.provideApi.
 */
package com.torsavex.cylavik.bl.wares.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchApiRetrofitModule_ProvideFactory implements Factory<Api> {
  private final Provider<Retrofit> retrofitProvider;

  public SearchApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static SearchApiRetrofitModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
    return new SearchApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static Api provideApi(Retrofit retrofit) {
    // A null Api from the module method is not returned; checkNotNull throws a
    // NullPointerException with this message, so callers never receive null.
    return Preconditions.checkNotNull(SearchApiRetrofitModule.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Api get() {
    return provideApi(retrofitProvider.get());
  }
}
