/*
 * Fills the api and executor fields of a CommonMApiBaseRepository from two Providers.
 * injectMembers takes a value from each provider on every call, setting api first and then
 * executor. The static inject methods let callers set either field directly without a provider.
 */
package com.torsavex.cylavik.bls.common;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CommonMApiBaseRepository_MembersInjector implements MembersInjector<CommonMApiBaseRepository> {
  private final Provider<MApi> apiProvider;

  private final Provider<ExecutorService> executorProvider;

  public CommonMApiBaseRepository_MembersInjector(Provider<MApi> apiProvider,
      Provider<ExecutorService> executorProvider) {
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  public static void injectApi(CommonMApiBaseRepository instance, MApi api) {
    instance.api = api;
  }

  public static void injectExecutor(CommonMApiBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }

  @Override
  public void injectMembers(CommonMApiBaseRepository instance) {
    injectApi(instance, apiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }
}
