/*
 * Dagger factory that builds the CityApi client from a Retrofit provider by calling the module's
 * static method.
 */
package com.torsavex.cylavik.bl.customer.city;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CityCityApiRetrofitModule_ProvideFactory implements Factory<CityApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CityCityApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CityApi get() {
    // Each get pulls a Retrofit from the provider and creates a new client, because this factory
    // keeps no cached client of its own.
    return proxyProvideCityApi(retrofitProvider.get());
  }

  public static CityCityApiRetrofitModule_ProvideFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CityCityApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static CityApi proxyProvideCityApi(Retrofit retrofit) {
    // If the provider method returns null, this throws a NullPointerException with the given
    // message, so the null never reaches an injection target.
    return Preconditions.checkNotNull(CityCityApiRetrofitModule.provideCityApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
