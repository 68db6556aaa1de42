/*
 * Copies the two injected fields of a city repository from Dagger providers.
 */
package com.torsavex.cylavik.bl.customer.city;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CityCityApiBaseRepository_MembersInjector implements MembersInjector<CityCityApiBaseRepository> {
  private final Provider<CityApi> cityApiProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  public CityCityApiBaseRepository_MembersInjector(Provider<CityApi> cityApiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.cityApiProvider = cityApiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public void injectMembers(CityCityApiBaseRepository instance) {
    injectCityApi(instance, cityApiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  public static void injectCityApi(CityCityApiBaseRepository instance, CityApi cityApi) {
    instance.cityApi = cityApi;
  }

  public static void injectExecutorService(CityCityApiBaseRepository instance,
      ExecutorService executorService) {
    // Writing the package-private executorService field only works because this class sits in the
    // same package as the repository.
    instance.executorService = executorService;
  }
}
