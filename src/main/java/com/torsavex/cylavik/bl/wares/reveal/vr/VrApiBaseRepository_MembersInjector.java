/*
 * Fills a VrApiBaseRepository's api and executor fields from two providers. injectMembers draws a
 * fresh value from each provider on every call, and the static methods set one field at a time.
 * The class must share the package because executor is package-private.
 */
package com.torsavex.cylavik.bl.wares.reveal.vr;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class VrApiBaseRepository_MembersInjector implements MembersInjector<VrApiBaseRepository> {
  private Provider<Api> apiProvider;

  private Provider<ExecutorService> executorProvider;

  public VrApiBaseRepository_MembersInjector(Provider<Api> apiProvider,
      Provider<ExecutorService> executorProvider) {
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(VrApiBaseRepository instance) {
    injectApi(instance, apiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectApi(VrApiBaseRepository instance, Api api) {
    instance.api = api;
  }

  public static void injectExecutor(VrApiBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
