/*
 * Fills the two injected fields of a QtsQtsApiBaseRepository from providers. injectMembers asks
 * each provider for one value per call and assigns api, then executor. The static helpers each set
 * a single field and sit in this package because executor has package access.
 */
package com.torsavex.cylavik.mp.qts;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class QtsQtsApiBaseRepository_MembersInjector implements MembersInjector<QtsQtsApiBaseRepository> {
  private Provider<QtsApi> apiProvider;

  private Provider<ExecutorService> executorProvider;

  public QtsQtsApiBaseRepository_MembersInjector(Provider<QtsApi> apiProvider,
      Provider<ExecutorService> executorProvider) {
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(QtsQtsApiBaseRepository instance) {
    injectApi(instance, apiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectApi(QtsQtsApiBaseRepository instance, QtsApi api) {
    instance.api = api;
  }
  public static void injectExecutor(QtsQtsApiBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
