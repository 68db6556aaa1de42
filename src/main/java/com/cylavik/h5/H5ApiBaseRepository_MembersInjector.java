/*
 * Fills the injected api and executor fields of an H5ApiBaseRepository from two providers. The
 * static inject methods let callers set either field directly without a provider.
 */
package com.cylavik.h5;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class H5ApiBaseRepository_MembersInjector implements MembersInjector<H5ApiBaseRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<ExecutorService> executorProvider;

  public H5ApiBaseRepository_MembersInjector(Provider<Api> apiProvider,
      Provider<ExecutorService> executorProvider) {
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  public static MembersInjector<H5ApiBaseRepository> create(Provider<Api> apiProvider,
      Provider<ExecutorService> executorProvider) {
    return new H5ApiBaseRepository_MembersInjector(apiProvider, executorProvider);
  }

  @Override
  public void injectMembers(H5ApiBaseRepository instance) {
    // The api field is set before the executor field. createExecutor returns that field, so
    // requests must start only after this method returns.
    injectApi(instance, apiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectApi(H5ApiBaseRepository instance, Api api) {
    instance.api = api;
  }

  public static void injectExecutor(H5ApiBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
