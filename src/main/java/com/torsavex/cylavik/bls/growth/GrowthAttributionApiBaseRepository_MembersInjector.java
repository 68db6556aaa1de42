/*
 * Dagger members injector for GrowthAttributionApiBaseRepository. injectMembers asks each provider
 * for a value on every call and writes it into the matching field, AttributionApi first and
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
public final class GrowthAttributionApiBaseRepository_MembersInjector implements MembersInjector<GrowthAttributionApiBaseRepository> {
  private final Provider<AttributionApi> attributionApiProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  public GrowthAttributionApiBaseRepository_MembersInjector(
      Provider<AttributionApi> attributionApiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.attributionApiProvider = attributionApiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public void injectMembers(GrowthAttributionApiBaseRepository instance) {
    injectAttributionApi(instance, attributionApiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  public static void injectAttributionApi(GrowthAttributionApiBaseRepository instance,
      AttributionApi attributionApi) {
    // The direct field writes work because this class shares the package, and the protected and
    // package-private fields are visible from it.
    instance.attributionApi = attributionApi;
  }

  public static void injectExecutorService(GrowthAttributionApiBaseRepository instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
