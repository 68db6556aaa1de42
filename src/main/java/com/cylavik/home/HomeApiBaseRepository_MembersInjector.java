/*
 * Dagger members injector: injectMembers calls get() on each provider and writes the results into
 * the repository's api and executorService fields. The static methods set one field each, and they
 * can write these package-private fields because they are in the same package.
 */
package com.cylavik.home;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class HomeApiBaseRepository_MembersInjector implements MembersInjector<HomeApiBaseRepository> {
  private Provider<Api> apiProvider;

  private Provider<ExecutorService> executorServiceProvider;

  public HomeApiBaseRepository_MembersInjector(
      Provider<Api> apiProvider, Provider<ExecutorService> executorServiceProvider) {
    this.apiProvider = apiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public void injectMembers(HomeApiBaseRepository instance) {
    // Each injection asks the providers again, so scoping decides whether instances are shared.
    injectApi(instance, apiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  public static void injectApi(HomeApiBaseRepository instance, Api api) {
    instance.api = api;
  }

  public static void injectExecutorService(
      HomeApiBaseRepository instance, ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
