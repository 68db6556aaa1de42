/*
 * Fills the two injected fields of a MineBusinessApiBaseRepository: injectMembers pulls a
 * BusinessApi and an ExecutorService from its providers and assigns them, while the static helpers
 * assign values passed in directly. The helpers write package-visible fields, so this class has to
 * stay in the same package as the repository. The injectApi and injectExecutor aliases simply
 * delegate to the matching helper.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class MineBusinessApiBaseRepository_MembersInjector implements MembersInjector<MineBusinessApiBaseRepository> {
  private final Provider<BusinessApi> businessApiProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  public MineBusinessApiBaseRepository_MembersInjector(Provider<BusinessApi> businessApiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.businessApiProvider = businessApiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  public static void injectBusinessApi(MineBusinessApiBaseRepository instance,
      BusinessApi businessApi) {
    instance.businessApi = businessApi;
  }

  public static void injectExecutorService(MineBusinessApiBaseRepository instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }

  /**
   * Accepts any subclass instance, since both fields belong to the abstract base.
   */
  @Override
  public void injectMembers(MineBusinessApiBaseRepository instance) {
    // Each call asks the providers again; whether the same objects come back depends on how those
    // providers are scoped.
    injectBusinessApi(instance, businessApiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  /**
   * Same as injectBusinessApi; the generated component calls it by this name.
   */
  public static void injectApi(MineBusinessApiBaseRepository instance, BusinessApi businessApi) {
    injectBusinessApi(instance, businessApi);
  }

  /**
   * Same as injectExecutorService; the generated component calls it by this name.
   */
  public static void injectExecutor(MineBusinessApiBaseRepository instance,
      ExecutorService executorService) {
    injectExecutorService(instance, executorService);
  }
}
