/*
 * Dagger members injector for CollectApiBaseRepository. injectMembers takes one value from each
 * Provider and writes api, then executor, through the static helpers. Those helpers can assign the
 * fields directly because they share the repository's package.
 */
package com.torsavex.cylavik.bl.customer.collect;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CollectApiBaseRepository_MembersInjector
    implements MembersInjector<CollectApiBaseRepository> {
  private Provider<Api> apiProvider;
  private Provider<ExecutorService> executorProvider;

  public CollectApiBaseRepository_MembersInjector(
      Provider<Api> apiProvider, Provider<ExecutorService> executorProvider) {
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(CollectApiBaseRepository instance) {
    // get() is called on both providers on each injection, so scoping is decided by the providers,
    // not here.
    injectApi(instance, apiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectApi(CollectApiBaseRepository instance, Api api) {
    instance.api = api;
  }

  public static void injectExecutor(CollectApiBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
