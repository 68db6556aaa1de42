/*
 * Copies a CloudApi and an ExecutorService from two providers into the matching fields of an
 * LbsCloudApiBaseRepository. injectMembers takes one value from each provider, CloudApi first and
 * then ExecutorService, and hands each to a static setter that writes the field directly. The
 * static setters can also be called on their own with values already in hand.
 */
package com.torsavex.cylavik.mp.lbs;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class LbsCloudApiBaseRepository_MembersInjector implements MembersInjector<LbsCloudApiBaseRepository> {
  @Override
  public void injectMembers(LbsCloudApiBaseRepository instance) {
    // get() is called once per injection, so whether several repositories share one CloudApi
    // depends on how the provider is scoped.
    injectCloudApi(instance, cloudApiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  public static void injectCloudApi(LbsCloudApiBaseRepository instance, CloudApi cloudApi) {
    instance.cloudApi = cloudApi;
  }

  public static void injectExecutorService(LbsCloudApiBaseRepository instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }

  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  public LbsCloudApiBaseRepository_MembersInjector(Provider<CloudApi> cloudApiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.cloudApiProvider = cloudApiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }
}
