package com.cylavik.framework.service.appointment;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

/**
 * Sets the injected fields directly, which is why those fields must not be private.
 */
public final class AppointmentBaseRepository_MembersInjector
    implements MembersInjector<AppointmentBaseRepository> {
  /**
   * Assigns the Retrofit-backed Api to the repository's protected field.
   */
  public static void injectApi(AppointmentBaseRepository instance, Api api) {
    instance.api = api;
  }

  /**
   * Supplies the executor later returned by generateExecutorService.
   */
  public static void injectExecutorService(AppointmentBaseRepository instance, ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
