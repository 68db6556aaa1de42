/*
 * Fills the ApiCloud and ExecutorService fields of a UcApiCloudBaseRepository from providers.
 * injectMembers pulls one instance from each provider per call, while the static methods assign a
 * single field directly. They can reach the package-private executor field because this class
 * shares its package.
 */
package com.torsavex.cylavik.mp.uc;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class UcApiCloudBaseRepository_MembersInjector implements MembersInjector<UcApiCloudBaseRepository> {
  private Provider<ApiCloud> apiCloudProvider;

  private Provider<ExecutorService> executorProvider;

  public UcApiCloudBaseRepository_MembersInjector(Provider<ApiCloud> apiCloudProvider,
      Provider<ExecutorService> executorProvider) {
    this.apiCloudProvider = apiCloudProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(UcApiCloudBaseRepository instance) {
    injectApiCloud(instance, apiCloudProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectApiCloud(UcApiCloudBaseRepository instance, ApiCloud apiCloud) {
    instance.apiCloud = apiCloud;
  }

  public static void injectExecutor(UcApiCloudBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
