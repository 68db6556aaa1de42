/*
 * Dagger factory that supplies AttributionApi by taking a Retrofit from its provider and passing
 * it to the module's provides method.
 */
package com.torsavex.cylavik.mp.growth;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GrowthAttributionApiRetrofitModule_ProvideFactory
    implements Provider<AttributionApi> {
  private final Provider<Retrofit> retrofitProvider;

  public GrowthAttributionApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AttributionApi get() {
    return provideAttributionApi(retrofitProvider.get());
  }

  public static GrowthAttributionApiRetrofitModule_ProvideFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new GrowthAttributionApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static AttributionApi provideAttributionApi(Retrofit retrofit) {
    // Throws with this message if the module returns null, because the provides method is not
    // marked nullable.
    return Preconditions.checkNotNull(GrowthAttributionApiRetrofitModule.provideAttributionApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
