/*
 * Dagger members injector that fills the attributionApi and executor fields of a
 * GrowthAttributionApiBaseRepository from two providers. Its static inject methods each assign one
 * field directly.
 */
package com.torsavex.cylavik.mp.growth;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class GrowthAttributionApiBaseRepository_MembersInjector
    implements MembersInjector<GrowthAttributionApiBaseRepository> {
  private final Provider<AttributionApi> attributionApiProvider;

  private final Provider<ExecutorService> executorProvider;

  public GrowthAttributionApiBaseRepository_MembersInjector(Provider<AttributionApi> attributionApiProvider, Provider<ExecutorService> executorProvider) {
    this.attributionApiProvider = attributionApiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(GrowthAttributionApiBaseRepository instance) {
    // Each call asks both providers again, api first and executor second; whether they hand back
    // shared instances depends on the providers.
    injectAttributionApi(instance, attributionApiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }


  public static void injectAttributionApi(GrowthAttributionApiBaseRepository instance,
      AttributionApi attributionApi) {
    instance.attributionApi = attributionApi;
  }

  public static void injectExecutor(GrowthAttributionApiBaseRepository instance,
      ExecutorService executor) {
    instance.executor = executor;
  }
}
