/*
 * Member injector that fills a StartupApiBaseRepository's api and executorService fields from two
 * providers. Callers build it with create and then call injectMembers on each instance. The static
 * inject methods let other injectors set one field at a time.
 */
package com.cylavik.startup;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class StartupApiBaseRepository_MembersInjector implements MembersInjector<StartupApiBaseRepository> {
  /**
   * Asked for an Api on every injectMembers call; whether that is a new instance depends on the
   * provider's scope.
   */
  private final Provider<Api> apiProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  public StartupApiBaseRepository_MembersInjector(Provider<Api> apiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.apiProvider = apiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  public static MembersInjector<StartupApiBaseRepository> create(Provider<Api> apiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    return new StartupApiBaseRepository_MembersInjector(apiProvider, executorServiceProvider);
  }

  @Override
  public void injectMembers(StartupApiBaseRepository instance) {
    // Each call pulls a fresh value from each provider and overwrites whatever the fields held
    // before.
    injectApi(instance, apiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  public static void injectApi(StartupApiBaseRepository instance, Api api) {
    // Direct field assignment, which works because the field is protected and this class shares
    // its package.
    instance.api = api;
  }

  public static void injectExecutorService(StartupApiBaseRepository instance, ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
