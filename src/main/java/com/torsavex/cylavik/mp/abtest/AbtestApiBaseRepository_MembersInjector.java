package com.torsavex.cylavik.mp.abtest;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

/**
 * Field setters used by dependency injection; they write the package-visible fields directly.
 */
public final class AbtestApiBaseRepository_MembersInjector implements MembersInjector<AbtestApiBaseRepository> {
  public static void injectApi(AbtestApiBaseRepository instance, Api api) {
    instance.api = api;
  }

  public static void injectExecutor(AbtestApiBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
