/*
 * Fills the ApiWuxian and ExecutorService fields of a UcApiWuxianBaseRepository from providers.
 * injectMembers pulls one instance from each provider per call, while the static methods assign a
 * single field directly. They can reach the package-private executor field because this class
 * shares its package.
 */
package com.torsavex.cylavik.mp.uc;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class UcApiWuxianBaseRepository_MembersInjector implements MembersInjector<UcApiWuxianBaseRepository> {
  private Provider<ApiWuxian> apiWuxianProvider;

  private Provider<ExecutorService> executorProvider;

  public UcApiWuxianBaseRepository_MembersInjector(Provider<ApiWuxian> apiWuxianProvider,
      Provider<ExecutorService> executorProvider) {
    this.apiWuxianProvider = apiWuxianProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(UcApiWuxianBaseRepository instance) {
    injectApiWuxian(instance, apiWuxianProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectApiWuxian(UcApiWuxianBaseRepository instance, ApiWuxian apiWuxian) {
    instance.apiWuxian = apiWuxian;
  }

  public static void injectExecutor(UcApiWuxianBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
