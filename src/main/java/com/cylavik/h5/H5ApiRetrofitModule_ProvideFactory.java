/*
 * Dagger factory for Api. Each get call takes a Retrofit from the provider and passes it to
 * H5ApiRetrofitModule.provideApi.
 */
package com.cylavik.h5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class H5ApiRetrofitModule_ProvideFactory implements Factory<Api> {
  private final Provider<Retrofit> retrofitProvider;

  public H5ApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    return proxyProvideApi(retrofitProvider.get());
  }

  public static H5ApiRetrofitModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
    return new H5ApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static Api proxyProvideApi(Retrofit retrofit) {
    // Fails with the given message if provideApi returns null, because the method is not marked
    // nullable.
    return Preconditions.checkNotNull(H5ApiRetrofitModule.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
