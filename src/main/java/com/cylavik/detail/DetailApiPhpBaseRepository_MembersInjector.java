package com.cylavik.detail;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

/**
 * Sets the injected fields directly, so they must stay non-private and in this package.
 */
public final class DetailApiPhpBaseRepository_MembersInjector implements MembersInjector<DetailApiPhpBaseRepository> {
  public static void injectApiPhp(DetailApiPhpBaseRepository instance, ApiPhp apiPhp) {
    instance.apiPhp = apiPhp;
  }

  public static void injectExecutorService(DetailApiPhpBaseRepository instance, ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
