/*
 * Sets the UcApi and ExecutorService fields of a MineUcApiBaseRepository from two providers.
 * injectMembers takes one value from each provider per call and writes it through the static
 * inject methods, which assign the api and executor fields directly and can also be used on their
 * own.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class MineUcApiBaseRepository_MembersInjector implements MembersInjector<MineUcApiBaseRepository> {
  private final Provider<UcApi> ucApiProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  public MineUcApiBaseRepository_MembersInjector(Provider<UcApi> ucApiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.ucApiProvider = ucApiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  public static void injectUcApi(MineUcApiBaseRepository instance, UcApi ucApi) {
    instance.api = ucApi;
  }

  public static void injectExecutorService(MineUcApiBaseRepository instance,
      ExecutorService executor) {
    instance.executor = executor;
  }

  @Override
  public void injectMembers(MineUcApiBaseRepository instance) {
    // Both providers are asked again on every injection, so whether repositories share one UcApi
    // or executor depends on how those providers were built.
    injectUcApi(instance, ucApiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }
}
