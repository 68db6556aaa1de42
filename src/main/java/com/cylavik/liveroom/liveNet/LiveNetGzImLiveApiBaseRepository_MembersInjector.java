/*
 * Dagger members injector for LiveNetGzImLiveApiBaseRepository. It takes one GzImLiveApi and one
 * ExecutorService from its providers and writes them straight into the instance's fields.
 */
package com.cylavik.liveroom.liveNet;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class LiveNetGzImLiveApiBaseRepository_MembersInjector implements MembersInjector<LiveNetGzImLiveApiBaseRepository> {
  private Provider<GzImLiveApi> gzImLiveApiProvider;

  private Provider<ExecutorService> executorServiceProvider;

  public LiveNetGzImLiveApiBaseRepository_MembersInjector(Provider<GzImLiveApi> gzImLiveApiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.gzImLiveApiProvider = gzImLiveApiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public void injectMembers(final LiveNetGzImLiveApiBaseRepository instance) {
    injectGzImLiveApi(instance, gzImLiveApiProvider.get());
    // Each injection asks both providers again. Whether the same objects come back depends on how
    // those bindings are scoped.
    injectExecutorService(instance, executorServiceProvider.get());
  }

  public static void injectGzImLiveApi(final LiveNetGzImLiveApiBaseRepository instance, final GzImLiveApi proxyGzImLiveApi) {
    instance.gzImLiveApi = proxyGzImLiveApi;
  }

  /**
   * The field can be written directly because it is package-private and this class is in the same
   * package.
   */
  public static void injectExecutorService(final LiveNetGzImLiveApiBaseRepository instance, final ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
