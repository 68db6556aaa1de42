/*
 * Assigns the ExecutorService field of an ApiRepository from a provider, calling the provider
 * again on each injectMembers call.
 */
package com.oblalor.android.network.retrofit;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class ApiRepository_MembersInjector implements MembersInjector<ApiRepository> {
  private Provider<ExecutorService> executorServiceProvider;

  public ApiRepository_MembersInjector(Provider<ExecutorService> executorServiceProvider) {
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public void injectMembers(ApiRepository instance) {
    injectExecutorService(instance, executorServiceProvider.get());
  }

  /**
   * Static, so subclass injectors can set this base field too, as the cache repository injector
   * does.
   */
  public static void injectExecutorService(ApiRepository instance, ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
