/*
 * Fills the two injected fields of a MineCloudApiBaseRepository: injectMembers pulls a CloudApi
 * and an ExecutorService from its providers, and the static helpers assign values passed in
 * directly. The helpers write package-visible fields, so this class has to stay in the
 * repository's package.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class MineCloudApiBaseRepository_MembersInjector implements MembersInjector<MineCloudApiBaseRepository> {
  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  public MineCloudApiBaseRepository_MembersInjector(Provider<CloudApi> cloudApiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.cloudApiProvider = cloudApiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  public static void injectCloudApi(MineCloudApiBaseRepository instance, CloudApi cloudApi) {
    instance.cloudApi = cloudApi;
  }

  public static void injectExecutorService(MineCloudApiBaseRepository instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }

  @Override
  public void injectMembers(MineCloudApiBaseRepository instance) {
    // Each call asks the providers again; reuse of the same objects depends on their scoping.
    injectCloudApi(instance, cloudApiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }
}
