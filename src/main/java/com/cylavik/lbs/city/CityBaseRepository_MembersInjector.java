/*
 * Fills the Api and ExecutorService fields of a CityBaseRepository from two providers.
 * injectMembers takes one value from each provider per call, api first. The static helpers set a
 * single field on an existing instance.
 */
package com.cylavik.lbs.city;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CityBaseRepository_MembersInjector implements MembersInjector<CityBaseRepository> {
  private final Provider<Api> apiProvider;
  private final Provider<ExecutorService> executorServiceProvider;

  public CityBaseRepository_MembersInjector(Provider<Api> apiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.apiProvider = apiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public void injectMembers(CityBaseRepository instance) {
    // Each call asks the providers again, so whether repositories share an Api depends on the
    // provider's scope, not on this class.
    injectApi(instance, apiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  public static void injectApi(CityBaseRepository instance, Api api) {
    instance.api = api;
  }

  public static void injectExecutorService(CityBaseRepository instance,
      ExecutorService executorService) {
    // executorService is package-private, so this assignment only compiles from inside
    // com.cylavik.lbs.city.
    instance.executorService = executorService;
  }
}
