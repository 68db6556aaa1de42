/*
 * Dagger members injector for UcApiCloudBaseRepository. It assigns the ApiCloud and
 * ExecutorService fields directly, which works only because it sits in the same package as their
 * package-private and protected declarations.
 */
package com.torsavex.cylavik.bls.uc;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class UcApiCloudBaseRepository_MembersInjector implements MembersInjector<UcApiCloudBaseRepository> {
  private final Provider<ApiCloud> apiCloudProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  public UcApiCloudBaseRepository_MembersInjector(
      Provider<ApiCloud> apiCloudProvider, Provider<ExecutorService> executorServiceProvider) {
    this.apiCloudProvider = apiCloudProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public void injectMembers(UcApiCloudBaseRepository instance) {
    // Each call asks the providers again, so whether instances are shared depends on the
    // providers' scope; the static helpers let callers set one field at a time.
    injectApiCloud(instance, apiCloudProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  public static void injectApiCloud(UcApiCloudBaseRepository instance, ApiCloud apiCloud) {
    instance.apiCloud = apiCloud;
  }

  public static void injectExecutorService(
      UcApiCloudBaseRepository instance, ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
