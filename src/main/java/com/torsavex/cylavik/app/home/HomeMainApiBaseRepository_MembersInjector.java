/*
 * Dagger members injector that fills the two injected fields of a HomeMainApiBaseRepository from
 * providers. injectMembers asks each provider for a value on every call and assigns the MainApi
 * first, then the ExecutorService; the static helpers assign a given value directly and need no
 * providers.
 */
package com.torsavex.cylavik.app.home;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class HomeMainApiBaseRepository_MembersInjector implements MembersInjector<HomeMainApiBaseRepository> {
  private final Provider<MainApi> mainApiProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  public HomeMainApiBaseRepository_MembersInjector(Provider<MainApi> mainApiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.mainApiProvider = mainApiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public void injectMembers(HomeMainApiBaseRepository instance) {
    // Providers are queried on each injection, so an unscoped provider gives each repository its
    // own instance.
    injectMainApi(instance, mainApiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  public static void injectMainApi(HomeMainApiBaseRepository instance, MainApi mainApi) {
    instance.mainApi = mainApi;
  }

  public static void injectExecutorService(HomeMainApiBaseRepository instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
