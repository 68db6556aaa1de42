/*
 * Fills the ApiJava and ExecutorService fields of a UcApiJavaBaseRepository from providers.
 * injectMembers pulls one instance from each provider per call, while the static methods assign a
 * single field directly. They can reach the package-private executor field because this class
 * shares its package.
 */
package com.torsavex.cylavik.mp.uc;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class UcApiJavaBaseRepository_MembersInjector implements MembersInjector<UcApiJavaBaseRepository> {
  private Provider<ApiJava> apiJavaProvider;

  private Provider<ExecutorService> executorProvider;

  public UcApiJavaBaseRepository_MembersInjector(Provider<ApiJava> apiJavaProvider,
      Provider<ExecutorService> executorProvider) {
    this.apiJavaProvider = apiJavaProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(UcApiJavaBaseRepository instance) {
    injectApiJava(instance, apiJavaProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectApiJava(UcApiJavaBaseRepository instance, ApiJava apiJava) {
    instance.apiJava = apiJava;
  }

  public static void injectExecutor(UcApiJavaBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
