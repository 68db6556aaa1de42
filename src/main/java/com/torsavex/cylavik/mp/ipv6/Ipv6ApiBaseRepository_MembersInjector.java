/*
 * Fills an Ipv6ApiBaseRepository's api and executor fields from two providers; injectMembers takes
 * one value from each provider per call, api first, while the static methods assign a single field
 * directly.
 */
package com.torsavex.cylavik.mp.ipv6;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class Ipv6ApiBaseRepository_MembersInjector implements MembersInjector<Ipv6ApiBaseRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<ExecutorService> executorProvider;

  public Ipv6ApiBaseRepository_MembersInjector(Provider<Api> apiProvider, Provider<ExecutorService> executorProvider) {
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(Ipv6ApiBaseRepository instance) {
    // Each call asks the providers anew, so an unscoped provider gives every repository its own
    // instance.
    injectApi(instance, apiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectApi(Ipv6ApiBaseRepository instance, Api api) {
    instance.api = api;
  }

  public static void injectExecutor(Ipv6ApiBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
