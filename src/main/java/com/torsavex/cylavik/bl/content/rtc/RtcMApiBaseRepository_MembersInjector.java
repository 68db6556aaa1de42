/*
 * Sets the api and executor fields of an RtcMApiBaseRepository from two Dagger providers.
 * injectMembers takes one value from each provider per call and writes it through the static
 * setters, which can also be called directly.
 */
package com.torsavex.cylavik.bl.content.rtc;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class RtcMApiBaseRepository_MembersInjector
    implements MembersInjector<RtcMApiBaseRepository> {
  private final Provider<MApi> apiProvider;

  private final Provider<ExecutorService> executorProvider;

  public RtcMApiBaseRepository_MembersInjector(Provider<MApi> apiProvider,
      Provider<ExecutorService> executorProvider) {
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(RtcMApiBaseRepository instance) {
    // get() runs on every injection, so whether repositories share one MApi depends on scoping;
    // RtcMApiRetrofitModule marks it @Singleton.
    injectApi(instance, apiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectApi(RtcMApiBaseRepository instance, MApi api) {
    instance.api = api;
  }

  /**
   * Same as injectApi, under the name the app component calls.
   */
  public static void injectMApi(RtcMApiBaseRepository instance, MApi api) {
    instance.api = api;
  }

  public static void injectExecutor(RtcMApiBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
