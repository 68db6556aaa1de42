/*
 * Dagger members injector that fills an AppointmentBaseRepository's api and executorService fields
 * from two providers. create builds the injector, and injectMembers fetches both values and
 * assigns them.
 */
package com.cylavik.framework.service.appointment;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class AppointmentBaseRepository_MembersInjector
    implements MembersInjector<AppointmentBaseRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  public AppointmentBaseRepository_MembersInjector(Provider<Api> apiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.apiProvider = apiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  public static MembersInjector<AppointmentBaseRepository> create(Provider<Api> apiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    return new AppointmentBaseRepository_MembersInjector(apiProvider, executorServiceProvider);
  }

  @Override
  public void injectMembers(AppointmentBaseRepository instance) {
    // Each call asks both providers again, so whether instances are shared depends on how those
    // providers are scoped.
    injectApi(instance, apiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  /**
   * Writes the field directly. This works because the injector sits in the repository's package,
   * where its protected and package-access fields are visible.
   */
  public static void injectApi(AppointmentBaseRepository instance, Api api) {
    instance.api = api;
  }

  public static void injectExecutorService(AppointmentBaseRepository instance, ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
