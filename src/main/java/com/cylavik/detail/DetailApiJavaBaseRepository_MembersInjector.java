package com.cylavik.detail;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Injects the fields of DetailApiJavaBaseRepository. The providers are never assigned in this
 * class, so injectMembers only works once they have been set.
 */
public final class DetailApiJavaBaseRepository_MembersInjector implements MembersInjector<DetailApiJavaBaseRepository> {
  private Provider<ApiJava> apiProvider;

  private Provider<ExecutorService> executorServiceProvider;

  /**
   * Each call to injectMembers takes a fresh value from each provider. Singleton scoping decides
   * whether these are shared instances.
   */
  @Override
  public void injectMembers(DetailApiJavaBaseRepository instance) {
    injectApi(instance, apiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  /**
   * The static setters let other injectors set a single field without a provider.
   */
  public static void injectApi(DetailApiJavaBaseRepository instance, ApiJava api) {
    instance.api = api;
  }

  public static void injectExecutorService(DetailApiJavaBaseRepository instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
