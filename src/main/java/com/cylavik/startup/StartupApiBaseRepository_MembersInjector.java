package com.cylavik.startup;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

/**
 * Dagger members injector: writes the fields directly, which is why they cannot be private.
 */
public final class StartupApiBaseRepository_MembersInjector implements MembersInjector<StartupApiBaseRepository> {
  /**
   * Plain field write; no null check, so a null Api passes through unchanged.
   */
  public static void injectApi(StartupApiBaseRepository instance, Api api) {
    instance.api = api;
  }

  /**
   * Also a plain field write; the injected instance becomes the executor returned by
   * generateExecutorService.
   */
  public static void injectExecutorService(StartupApiBaseRepository instance, ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
