/*
 * Dagger factory for SellMarketApi. Each get call pulls a Retrofit from the provider and passes it
 * through the static module method, and this class caches nothing. create is the static
 * constructor, and provideSellMarketApi can be called directly with a Retrofit.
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
public final class GrowthSellMarketApiRetrofitModule_ProvideFactory implements Factory<SellMarketApi> {
  private final Provider<Retrofit> retrofitProvider;

  public GrowthSellMarketApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SellMarketApi get() {
    return provideSellMarketApi(retrofitProvider.get());
  }

  public static GrowthSellMarketApiRetrofitModule_ProvideFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new GrowthSellMarketApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static SellMarketApi provideSellMarketApi(Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException that carries this message.
    return Preconditions.checkNotNull(GrowthSellMarketApiRetrofitModule.provideSellMarketApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
