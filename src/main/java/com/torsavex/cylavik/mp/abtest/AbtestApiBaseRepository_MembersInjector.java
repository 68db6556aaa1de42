/*
 * Fills the two injected fields of AbtestApiBaseRepository from providers. injectMembers calls
 * each provider once per call, api first and then executor; the static methods set a single field
 * directly.
 */
package com.torsavex.cylavik.mp.abtest;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class AbtestApiBaseRepository_MembersInjector implements MembersInjector<AbtestApiBaseRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<ExecutorService> executorProvider;

  public AbtestApiBaseRepository_MembersInjector(Provider<Api> apiProvider, Provider<ExecutorService> executorProvider) {
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(AbtestApiBaseRepository instance) {
    injectApi(instance, apiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectApi(AbtestApiBaseRepository instance, Api api) {
    instance.api = api;
  }

  public static void injectExecutor(AbtestApiBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
