/*
 * Fills a GzMsgRepository's API and ExecutorService fields from two providers, which are supplied
 * through the static create method.
 */
package com.oblalor.android.network.retrofit;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class GzMsgRepository_MembersInjector implements MembersInjector<GzMsgRepository> {
  private Provider<GzMsgApi> gzMsgApiProvider;

  private Provider<ExecutorService> executorServiceProvider;

  /**
   * Uses the implicit no-argument constructor and then assigns both providers, so injectors should
   * come from here; one made with new has null providers.
   */
  public static MembersInjector<GzMsgRepository> create(
      Provider<GzMsgApi> gzMsgApiProvider, Provider<ExecutorService> executorServiceProvider) {
    GzMsgRepository_MembersInjector injector = new GzMsgRepository_MembersInjector();
    injector.gzMsgApiProvider = gzMsgApiProvider;
    injector.executorServiceProvider = executorServiceProvider;
    return injector;
  }

  @Override
  public void injectMembers(GzMsgRepository instance) {
    // The API field is set before the executor, each from a fresh provider get.
    injectGzMsgApi(instance, gzMsgApiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  public static void injectGzMsgApi(GzMsgRepository instance, GzMsgApi mGzMsgApi) {
    instance.mGzMsgApi = mGzMsgApi;
  }

  public static void injectExecutorService(
      GzMsgRepository instance, ExecutorService mExecutorService) {
    instance.mExecutorService = mExecutorService;
  }
}
