/*
 * Fills the api and executor fields of an AbApiBaseRepository from two Provider objects. Each
 * injectMembers call asks each provider for one value, api first, then executor.
 */
package com.torsavex.cylavik.bls.page.ab;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class AbApiBaseRepository_MembersInjector implements MembersInjector<AbApiBaseRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<ExecutorService> executorProvider;

  public AbApiBaseRepository_MembersInjector(Provider<Api> apiProvider,
      Provider<ExecutorService> executorProvider) {
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(AbApiBaseRepository instance) {
    injectApi(instance, apiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  /**
   * These static setters write the package-private fields directly, so other injection code in
   * this package can set them without building an injector.
   */
  public static void injectApi(AbApiBaseRepository instance, Api api) {
    instance.api = api;
  }

  public static void injectExecutor(AbApiBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
