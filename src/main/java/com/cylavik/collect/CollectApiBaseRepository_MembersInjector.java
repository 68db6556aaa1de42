/*
 * Dagger members injector for CollectApiBaseRepository. injectMembers takes one value from each
 * provider and writes it into the repository's api and executor fields. The static setters allow a
 * single field to be injected on its own.
 */
package com.cylavik.collect;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CollectApiBaseRepository_MembersInjector implements MembersInjector<CollectApiBaseRepository> {
  private Provider<Api> apiProvider;

  private Provider<ExecutorService> executorProvider;

  public CollectApiBaseRepository_MembersInjector(
      Provider<Api> apiProvider, Provider<ExecutorService> executorProvider) {
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(CollectApiBaseRepository instance) {
    // The api is set before the executor, and each call asks the providers again rather than
    // reusing earlier values.
    setApi(instance, apiProvider.get());
    setExecutor(instance, executorProvider.get());
  }

  public static void setApi(CollectApiBaseRepository instance, Api api) {
    instance.api = api;
  }

  public static void setExecutor(CollectApiBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
