/*
 * Dagger factory for the Api binding. Each get() takes a Retrofit from the provider and passes it
 * to BannerApiRetrofitModule.provideBannerApi. If that returns null, Preconditions.checkNotNull
 * throws a NullPointerException carrying the given message, so callers never receive a null Api.
 */
package com.cylavik.framework.service.banner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BannerApiRetrofitModule_ProvideFactory implements Factory<Api> {
  private final Provider<Retrofit> retrofitProvider;

  public BannerApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    return provideBannerApi();
  }

  public Api provideBannerApi() {
    return Preconditions.checkNotNull(
        BannerApiRetrofitModule.provideBannerApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Api> create(Provider<Retrofit> retrofitProvider) {
    return new BannerApiRetrofitModule_ProvideFactory(retrofitProvider);
  }
}
