/*
 * Dagger members injector that fills the two @Inject fields of DetailApiPhpBaseRepository from
 * providers. injectMembers asks each provider for a value on every call, so the providers' scoping
 * decides whether instances are shared. The static helpers set one field at a time.
 */
package com.cylavik.detail;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

public final class DetailApiPhpBaseRepository_MembersInjector implements MembersInjector<DetailApiPhpBaseRepository> {
  private javax.inject.Provider<ApiPhp> apiPhpProvider;

  private javax.inject.Provider<ExecutorService> executorServiceProvider;

  public DetailApiPhpBaseRepository_MembersInjector(javax.inject.Provider<ApiPhp> apiPhpProvider,
      javax.inject.Provider<ExecutorService> executorServiceProvider) {
    this.apiPhpProvider = apiPhpProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public void injectMembers(DetailApiPhpBaseRepository instance) {
    // The two writes are independent, so their order does not affect the result.
    injectApiPhp(instance, apiPhpProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  /**
   * Writes the package-visible field directly, so this class must stay in the same package as the
   * repository.
   */
  public static void injectApiPhp(DetailApiPhpBaseRepository instance, ApiPhp apiPhp) {
    instance.apiPhp = apiPhp;
  }

  public static void injectExecutorService(DetailApiPhpBaseRepository instance, ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
