/*
 * Dagger members injector for GrowthSellMarketApiBaseRepository. injectMembers asks each provider
 * for a value on every call and writes it into the matching field, SellMarketApi first and
 * ExecutorService second. The static inject methods each set a single field and can be called
 * without an injector instance.
 */
package com.torsavex.cylavik.bls.growth;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GrowthSellMarketApiBaseRepository_MembersInjector implements MembersInjector<GrowthSellMarketApiBaseRepository> {
  private final Provider<SellMarketApi> sellMarketApiProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  public GrowthSellMarketApiBaseRepository_MembersInjector(
      Provider<SellMarketApi> sellMarketApiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.sellMarketApiProvider = sellMarketApiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public void injectMembers(GrowthSellMarketApiBaseRepository instance) {
    injectSellMarketApi(instance, sellMarketApiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  public static void injectSellMarketApi(GrowthSellMarketApiBaseRepository instance,
      SellMarketApi sellMarketApi) {
    // The direct field writes work because this class shares the package, and the protected and
    // package-private fields are visible from it.
    instance.sellMarketApi = sellMarketApi;
  }

  public static void injectExecutorService(GrowthSellMarketApiBaseRepository instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
