/*
 * A Dagger members injector that fills the two injected fields of MegliveKongApiBaseRepository.
 * injectMembers calls get() on each provider, the KongApi provider first and then the executor
 * provider, and writes each result through a static setter. The setters assign the fields
 * directly, which is possible because they are protected or package-private and this class is in
 * the same package.
 */
package com.torsavex.cylavik.mp.verify.meglive;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class MegliveKongApiBaseRepository_MembersInjector implements MembersInjector<MegliveKongApiBaseRepository> {
  private final Provider<KongApi> kongApiProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  public MegliveKongApiBaseRepository_MembersInjector(Provider<KongApi> kongApiProvider, Provider<ExecutorService> executorServiceProvider) {
    this.kongApiProvider = kongApiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public void injectMembers(MegliveKongApiBaseRepository instance) {
    injectKongApi(instance, kongApiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  public static void injectKongApi(MegliveKongApiBaseRepository instance, KongApi kongApi) {
    instance.kongApi = kongApi;
  }

  public static void injectExecutorService(MegliveKongApiBaseRepository instance, ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
