/*
 * Dagger members injector for SearchApiBaseRepository: it holds providers for Api and
 * ExecutorService and, on injectMembers, writes one value from each into the instance's fields.
 * The static inject methods assign the fields directly, which works because they share the
 * repository's package.
 */
package com.torsavex.cylavik.bl.wares.search;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class SearchApiBaseRepository_MembersInjector implements MembersInjector<SearchApiBaseRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<ExecutorService> executorProvider;

  public SearchApiBaseRepository_MembersInjector(Provider<Api> apiProvider,
      Provider<ExecutorService> executorProvider) {
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * The api field is set first, then the executor; both must be set before the repository's
   * executor is requested.
   */
  @Override
  public void injectMembers(SearchApiBaseRepository instance) {
    injectApi(instance, apiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectApi(SearchApiBaseRepository instance, Api api) {
    instance.api = api;
  }

  /**
   * Writes the package-private executor field that createExecutor later returns.
   */
  public static void injectExecutor(SearchApiBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
