/*
 * Dagger members injector for GzImRepository. It holds one provider for the API and one for the
 * executor, and injectMembers takes a value from each and writes it straight into the repository.
 * The static helpers assign protected and package-private fields directly, so this class must stay
 * in GzImRepository's package.
 */
package com.oblalor.android.network.retrofit;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class GzImRepository_MembersInjector
    implements MembersInjector<GzImRepository> {
  private Provider<GzImApi> apiProvider;

  private Provider<ExecutorService> executorServiceProvider;

  public GzImRepository_MembersInjector(Provider<GzImApi> apiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.apiProvider = apiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  public static MembersInjector<GzImRepository> create(Provider<GzImApi> apiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    return new GzImRepository_MembersInjector(apiProvider, executorServiceProvider);
  }

  /**
   * Sets api before executorService, so a provider that throws on the second get leaves api set
   * and executorService unset.
   */
  @Override
  public void injectMembers(GzImRepository instance) {
    injectApi(instance, apiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  public static void injectApi(GzImRepository instance, GzImApi api) {
    instance.api = api;
  }

  public static void injectExecutorService(GzImRepository instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }

}
