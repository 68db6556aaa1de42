/*
 * Dagger factory for AttributionApi. Each get call pulls a Retrofit from the provider and passes
 * it through the static module method, and this class caches nothing. create is the static
 * constructor, and provideAttributionApi can be called directly with a Retrofit.
 */
package com.torsavex.cylavik.bls.growth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GrowthAttributionApiRetrofitModule_ProvideFactory implements Factory<AttributionApi> {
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
    // A null from the module method becomes a NullPointerException that carries this message.
    return Preconditions.checkNotNull(GrowthAttributionApiRetrofitModule.provideAttributionApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
