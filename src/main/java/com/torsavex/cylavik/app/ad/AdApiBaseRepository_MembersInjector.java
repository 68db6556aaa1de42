/*
 * Dagger members injector for AdApiBaseRepository: it keeps one provider for Api and one for
 * ExecutorService and, in injectMembers, pulls a value from each and writes it straight into the
 * package-visible fields.
 */
package com.torsavex.cylavik.app.ad;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class AdApiBaseRepository_MembersInjector implements MembersInjector<AdApiBaseRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  public AdApiBaseRepository_MembersInjector(Provider<Api> apiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.apiProvider = apiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public void injectMembers(AdApiBaseRepository instance) {
    // Api is assigned before the executor; each call asks the providers again, so their scoping
    // decides whether repositories share instances.
    injectApi(instance, apiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  public static void injectApi(AdApiBaseRepository instance, Api api) {
    instance.api = api;
  }

  public static void injectExecutorService(AdApiBaseRepository instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
