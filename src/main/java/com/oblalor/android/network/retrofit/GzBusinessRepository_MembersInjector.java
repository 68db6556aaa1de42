/*
 * Fills a GzBusinessRepository's API and ExecutorService fields from the two providers passed to
 * the constructor.
 */
package com.oblalor.android.network.retrofit;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class GzBusinessRepository_MembersInjector
    implements MembersInjector<GzBusinessRepository> {
  private Provider<GzBusinessApi> gzBusinessApiProvider;

  private Provider<ExecutorService> executorServiceProvider;

  public GzBusinessRepository_MembersInjector(
      Provider<GzBusinessApi> gzBusinessApiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.gzBusinessApiProvider = gzBusinessApiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public void injectMembers(GzBusinessRepository instance) {
    // The API is set before the executor, each from a provider get made on every call.
    injectGzBusinessApi(instance, gzBusinessApiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  /**
   * These static helpers set one field straight from a given value, with no provider involved.
   */
  public static void injectGzBusinessApi(
      GzBusinessRepository instance, GzBusinessApi gzBusinessApi) {
    instance.gzBusinessApi = gzBusinessApi;
  }

  public static void injectExecutorService(
      GzBusinessRepository instance, ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
