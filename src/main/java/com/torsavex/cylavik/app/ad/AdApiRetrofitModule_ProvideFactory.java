/*
 * Dagger factory for the Api binding: get takes a Retrofit from the provider and passes it to
 * proxyProvideApi, which calls AdApiRetrofitModule.provideApi.
 */
package com.torsavex.cylavik.app.ad;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AdApiRetrofitModule_ProvideFactory implements Factory<Api> {
  private final Provider<Retrofit> retrofitProvider;

  public AdApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    return proxyProvideApi(retrofitProvider.get());
  }

  public static AdApiRetrofitModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
    return new AdApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static Api proxyProvideApi(Retrofit retrofit) {
    // A null from provideApi becomes a NullPointerException carrying this message, so a null Api
    // cannot reach an injected field.
    return Preconditions.checkNotNull(AdApiRetrofitModule.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
