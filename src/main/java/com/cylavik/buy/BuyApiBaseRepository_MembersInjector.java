/*
 * Writes an Api and an ExecutorService into a BuyApiBaseRepository from two providers.
 * injectMembers takes a fresh value from each provider on every call, api first, and the static
 * helpers do the same assignment with values already in hand, writing the fields directly because
 * both are visible within this package.
 */
package com.cylavik.buy;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class BuyApiBaseRepository_MembersInjector implements MembersInjector<BuyApiBaseRepository> {
  private Provider<Api> apiProvider;

  private Provider<ExecutorService> executorProvider;

  public BuyApiBaseRepository_MembersInjector(Provider<Api> apiProvider,
      Provider<ExecutorService> executorProvider) {
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(BuyApiBaseRepository instance) {
    injectApi(instance, apiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectApi(BuyApiBaseRepository instance, Api api) {
    instance.api = api;
  }

  public static void injectExecutor(BuyApiBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
