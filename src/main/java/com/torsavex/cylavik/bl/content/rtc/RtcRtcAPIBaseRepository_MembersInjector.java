/*
 * Sets the api and executor fields of an RtcRtcAPIBaseRepository from two Dagger providers.
 * injectMembers reads each provider once per call and writes the values through the static
 * setters, api first and executor second. The setters can also be called directly with ready-made
 * values.
 */
package com.torsavex.cylavik.bl.content.rtc;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class RtcRtcAPIBaseRepository_MembersInjector
    implements MembersInjector<RtcRtcAPIBaseRepository> {
  private final Provider<RtcAPI> apiProvider;

  private final Provider<ExecutorService> executorProvider;

  public RtcRtcAPIBaseRepository_MembersInjector(Provider<RtcAPI> apiProvider,
      Provider<ExecutorService> executorProvider) {
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(RtcRtcAPIBaseRepository instance) {
    injectApi(instance, apiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectApi(RtcRtcAPIBaseRepository instance, RtcAPI api) {
    instance.api = api;
  }

  public static void injectExecutor(RtcRtcAPIBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
