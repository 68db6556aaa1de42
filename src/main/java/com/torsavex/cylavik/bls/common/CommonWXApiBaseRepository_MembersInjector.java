/*
 * Fills the api and executor fields of a CommonWXApiBaseRepository from two Providers.
 * injectMembers takes a value from each provider on every call, setting api first and then
 * executor. The static inject methods let callers set either field directly without a provider.
 */
package com.torsavex.cylavik.bls.common;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CommonWXApiBaseRepository_MembersInjector implements MembersInjector<CommonWXApiBaseRepository> {
  private final Provider<WXApi> apiProvider;

  private final Provider<ExecutorService> executorProvider;

  public CommonWXApiBaseRepository_MembersInjector(Provider<WXApi> apiProvider,
      Provider<ExecutorService> executorProvider) {
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  public static void injectApi(CommonWXApiBaseRepository instance, WXApi api) {
    instance.api = api;
  }

  public static void injectExecutor(CommonWXApiBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }

  @Override
  public void injectMembers(CommonWXApiBaseRepository instance) {
    injectApi(instance, apiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }
}
