/*
 * Fills the two injectable fields of an AppointmentApiBaseRepository: injectMembers pulls one Api
 * and one ExecutorService from their providers and assigns them through the static setters, which
 * can also be called on their own. It sits in the same package because executorService has package
 * access.
 */
package com.cylavik.framework.service.appointment;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class AppointmentApiBaseRepository_MembersInjector
    implements MembersInjector<AppointmentApiBaseRepository> {
  private final Provider<Api> apiProvider;
  private final Provider<ExecutorService> executorServiceProvider;

  public AppointmentApiBaseRepository_MembersInjector(
      Provider<Api> apiProvider, Provider<ExecutorService> executorServiceProvider) {
    this.apiProvider = apiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public void injectMembers(AppointmentApiBaseRepository instance) {
    injectApi(instance, apiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  public static void injectApi(AppointmentApiBaseRepository instance, Api api) {
    instance.api = api;
  }

  public static void injectExecutorService(
      AppointmentApiBaseRepository instance, ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
