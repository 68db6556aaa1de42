/*
 * Dagger members injector that fills CityCloudApiBaseRepository's cloudApi and executorService
 * fields from two providers. injectMembers asks each provider for a value on every call, cloud API
 * first, and the static inject methods set one field directly. It lives in the same package so it
 * can write the package-private executorService field.
 */
package com.cylavik.lbs.city;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CityCloudApiBaseRepository_MembersInjector
        implements MembersInjector<CityCloudApiBaseRepository> {
  private Provider<CloudApi> cloudApiProvider;
  private Provider<ExecutorService> executorServiceProvider;

  public CityCloudApiBaseRepository_MembersInjector(
          Provider<CloudApi> cloudApiProvider, Provider<ExecutorService> executorServiceProvider) {
    this.cloudApiProvider = cloudApiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public void injectMembers(CityCloudApiBaseRepository instance) {
    injectCloudApi(instance, cloudApiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  public static void injectCloudApi(
          CityCloudApiBaseRepository instance, CloudApi cloudApi) {
    instance.cloudApi = cloudApi;
  }

  public static void injectExecutorService(
          CityCloudApiBaseRepository instance, ExecutorService executorService) {
    instance.executorService = executorService;
  }

}
