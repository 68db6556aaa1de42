/*
 * Fills a SearchApiBaseRepository's api and executor fields from two providers. injectMembers
 * takes one value from each provider and assigns it through the static helpers, which can also be
 * called directly with ready values.
 */
package com.cylavik.search;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class SearchApiBaseRepository_MembersInjector
    implements MembersInjector<SearchApiBaseRepository> {
  private Provider<Api> apiProvider;

  private Provider<ExecutorService> executorProvider;

  /**
   * Leaves both providers null; injectMembers calls get on each, so it needs an instance built
   * with the two-argument constructor.
   */
  public SearchApiBaseRepository_MembersInjector() {}

  public SearchApiBaseRepository_MembersInjector(
      Provider<Api> apiProvider, Provider<ExecutorService> executorProvider) {
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Each call asks both providers for a value, so the instance gets whatever they return at that
   * moment.
   */
  @Override
  public void injectMembers(SearchApiBaseRepository instance) {
    injectApi(instance, apiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectApi(SearchApiBaseRepository instance, Api api) {
    instance.api = api;
  }

  public static void injectExecutor(
      SearchApiBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
