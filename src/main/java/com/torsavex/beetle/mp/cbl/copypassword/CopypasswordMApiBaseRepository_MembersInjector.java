/*
 * Injects CopypasswordMApiBaseRepository: injectMembers takes one MApi and one ExecutorService
 * from its providers and writes them directly into the api and executor fields. The static helpers
 * set each field on its own.
 */
package com.torsavex.beetle.mp.cbl.copypassword;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CopypasswordMApiBaseRepository_MembersInjector implements MembersInjector<CopypasswordMApiBaseRepository> {
  private final Provider<MApi> apiProvider;

  private final Provider<ExecutorService> executorProvider;

  public CopypasswordMApiBaseRepository_MembersInjector(Provider<MApi> apiProvider,
      Provider<ExecutorService> executorProvider) {
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(CopypasswordMApiBaseRepository instance) {
    injectApi(instance, apiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectApi(CopypasswordMApiBaseRepository instance, MApi api) {
    instance.api = api;
  }

  public static void injectExecutor(CopypasswordMApiBaseRepository instance,
      ExecutorService executor) {
    instance.executor = executor;
  }
}
