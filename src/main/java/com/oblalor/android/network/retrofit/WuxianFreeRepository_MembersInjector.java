/*
 * Fills the api and executorService fields of a WuxianFreeRepository from Dagger providers.
 * injectMembers takes one value from each provider on every call, sets api first and
 * executorService second, and leaves the writes to the static setters. Those setters assign the
 * fields directly and can also be used on their own.
 */
package com.oblalor.android.network.retrofit;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class WuxianFreeRepository_MembersInjector implements MembersInjector<WuxianFreeRepository> {
  private Provider<WuxianFreeApi> apiProvider;

  private Provider<ExecutorService> executorServiceProvider;

  public WuxianFreeRepository_MembersInjector(Provider<WuxianFreeApi> apiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.apiProvider = apiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  public static MembersInjector<WuxianFreeRepository> create(Provider<WuxianFreeApi> apiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    return new WuxianFreeRepository_MembersInjector(apiProvider, executorServiceProvider);
  }

  @Override
  public void injectMembers(WuxianFreeRepository instance) {
    injectApi(instance, apiProvider.get());
    // This must run before the repository calls generateExecutorService, which returns this field
    // as it is.
    injectExecutorService(instance, executorServiceProvider.get());
  }

  public static void injectApi(WuxianFreeRepository instance, WuxianFreeApi api) {
    instance.api = api;
  }

  public static void injectExecutorService(WuxianFreeRepository instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
