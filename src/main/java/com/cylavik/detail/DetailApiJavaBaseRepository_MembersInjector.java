/*
 * Sets the two injected fields of DetailApiJavaBaseRepository from providers passed in at
 * construction; create is a static shortcut for the constructor.
 */
package com.cylavik.detail;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Injects the fields of DetailApiJavaBaseRepository. The providers are assigned in the
 * constructor.
 */
public final class DetailApiJavaBaseRepository_MembersInjector implements MembersInjector<DetailApiJavaBaseRepository> {
  private Provider<ApiJava> apiProvider;

  private Provider<ExecutorService> executorServiceProvider;

  public DetailApiJavaBaseRepository_MembersInjector(Provider<ApiJava> apiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.apiProvider = apiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  public static MembersInjector<DetailApiJavaBaseRepository> create(Provider<ApiJava> apiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    return new DetailApiJavaBaseRepository_MembersInjector(apiProvider, executorServiceProvider);
  }

  @Override
  public void injectMembers(DetailApiJavaBaseRepository instance) {
    // Each provider's get is called once per injected instance, api before executorService. A
    // repository must pass through here before generateExecutorService can return the injected
    // executor.
    injectApi(instance, apiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  /**
   * Both static setters write the fields directly, which needs package access to the repository's
   * fields; they also let callers inject a single field with a value they already hold.
   */
  public static void injectApi(DetailApiJavaBaseRepository instance, ApiJava api) {
    instance.api = api;
  }

  public static void injectExecutorService(DetailApiJavaBaseRepository instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
