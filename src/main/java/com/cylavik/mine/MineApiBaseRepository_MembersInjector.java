/*
 * Dagger field injector for MineApiBaseRepository: each injectMembers call asks both providers for
 * an instance and assigns them to the repository's api and executorService fields. Those fields
 * are package-visible or protected, so this class in the same package can set them directly.
 */
package com.cylavik.mine;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class MineApiBaseRepository_MembersInjector
    implements MembersInjector<MineApiBaseRepository> {
  private Provider<Api> apiProvider;

  private Provider<ExecutorService> executorServiceProvider;

  public MineApiBaseRepository_MembersInjector(
      Provider<Api> apiProvider, Provider<ExecutorService> executorServiceProvider) {
    this.apiProvider = apiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  public static MembersInjector<MineApiBaseRepository> create(
      Provider<Api> apiProvider, Provider<ExecutorService> executorServiceProvider) {
    return new MineApiBaseRepository_MembersInjector(apiProvider, executorServiceProvider);
  }

  @Override
  public void injectMembers(MineApiBaseRepository instance) {
    // The api is injected before the executor; both fields stay null until this runs.
    injectApi(instance, apiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  public static void injectApi(MineApiBaseRepository instance, Api api) {
    instance.api = api;
  }

  public static void injectExecutorService(
      MineApiBaseRepository instance, ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
