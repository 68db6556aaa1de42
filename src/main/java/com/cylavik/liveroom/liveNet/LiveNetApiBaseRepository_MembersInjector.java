/*
 * Dagger members injector for LiveNetApiBaseRepository. It takes one Api and one ExecutorService
 * from its providers and writes them straight into the instance's fields.
 */
package com.cylavik.liveroom.liveNet;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class LiveNetApiBaseRepository_MembersInjector implements MembersInjector<LiveNetApiBaseRepository> {
  private Provider<Api> apiProvider;

  private Provider<ExecutorService> executorServiceProvider;

  public LiveNetApiBaseRepository_MembersInjector(Provider<Api> apiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.apiProvider = apiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public void injectMembers(final LiveNetApiBaseRepository instance) {
    injectApi(instance, apiProvider.get());
    // Each injection asks both providers again. Whether the same objects come back depends on how
    // those bindings are scoped.
    injectExecutorService(instance, executorServiceProvider.get());
  }

  public static void injectApi(final LiveNetApiBaseRepository instance, final Api proxyApi) {
    instance.api = proxyApi;
  }

  /**
   * The field can be written directly because it is package-private and this class is in the same
   * package.
   */
  public static void injectExecutorService(final LiveNetApiBaseRepository instance, final ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
