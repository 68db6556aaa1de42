/*
 * Dagger injector that sets cloudApi and then executorService on a HistoryCloudApiBaseRepository,
 * taking a fresh value from each provider on every injectMembers call.
 */
package com.torsavex.cylavik.bl.customer.history;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class HistoryCloudApiBaseRepository_MembersInjector implements MembersInjector<HistoryCloudApiBaseRepository> {
  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  public HistoryCloudApiBaseRepository_MembersInjector(Provider<CloudApi> cloudApiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.cloudApiProvider = cloudApiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public void injectMembers(HistoryCloudApiBaseRepository instance) {
    injectCloudApi(instance, cloudApiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  /**
   * Writes the field directly, which its package-private access within this package allows;
   * injectExecutorService does the same for executorService.
   */
  public static void injectCloudApi(HistoryCloudApiBaseRepository instance, CloudApi cloudApi) {
    instance.cloudApi = cloudApi;
  }

  public static void injectExecutorService(HistoryCloudApiBaseRepository instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
