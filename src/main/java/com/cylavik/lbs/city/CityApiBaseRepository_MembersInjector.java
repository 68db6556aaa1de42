/*
 * Dagger members injector that fills the api and executorService fields of a CityApiBaseRepository
 * from two providers. create only builds the injector. injectMembers asks each provider for a
 * value on every call. The static inject methods set one field each and can be called without an
 * injector instance.
 */
package com.cylavik.lbs.city;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CityApiBaseRepository_MembersInjector
        implements MembersInjector<CityApiBaseRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  public CityApiBaseRepository_MembersInjector(Provider<Api> apiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.apiProvider = apiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  public static MembersInjector<CityApiBaseRepository> create(Provider<Api> apiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    return new CityApiBaseRepository_MembersInjector(apiProvider, executorServiceProvider);
  }

  @Override
  public void injectMembers(CityApiBaseRepository instance) {
    // The providers are asked again for each instance, so whether repositories share an Api or
    // executor depends on how those providers are scoped.
    injectApi(instance, apiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }


    public static void injectExecutorService(
            CityApiBaseRepository instance, ExecutorService executorService) {
        // Writes the package-private field directly, which only works because this class is in the
        // same package.
        instance.executorService = executorService;
    }

    public static void injectApi(
            CityApiBaseRepository instance, Api api) {
        instance.api = api;
    }
}
