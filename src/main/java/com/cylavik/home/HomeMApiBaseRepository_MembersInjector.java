/*
 * Dagger member injector for HomeMApiBaseRepository. On every call, injectMembers pulls a value
 * from each provider and writes it into the repository's package-visible fields, api first and
 * then executor. Each static inject method sets one field and needs no injector instance.
 */
package com.cylavik.home;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class HomeMApiBaseRepository_MembersInjector implements MembersInjector<HomeMApiBaseRepository> {
  private final Provider<MApi> apiProvider;

  private final Provider<ExecutorService> executorProvider;

  public HomeMApiBaseRepository_MembersInjector(Provider<MApi> apiProvider,
      Provider<ExecutorService> executorProvider) {
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(HomeMApiBaseRepository instance) {
    injectApi(instance, apiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectApi(HomeMApiBaseRepository instance, MApi api) {
    instance.api = api;
  }

  public static void injectExecutor(HomeMApiBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
