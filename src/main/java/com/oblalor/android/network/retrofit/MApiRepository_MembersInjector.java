/*
 * Fills an MApiRepository's MApi and ExecutorService fields from the two providers given to the
 * constructor.
 */
package com.oblalor.android.network.retrofit;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class MApiRepository_MembersInjector implements MembersInjector<MApiRepository> {
  private Provider<MApi> mApiProvider;

  private Provider<ExecutorService> executorServiceProvider;

  public MApiRepository_MembersInjector(Provider<MApi> mApiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.mApiProvider = mApiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public void injectMembers(MApiRepository instance) {
    // MApi is set before the executor, and both providers are queried on every call.
    injectMApi(instance, mApiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  /**
   * Static helpers assign a single field from a given value and bypass the providers.
   */
  public static void injectMApi(MApiRepository instance, MApi mMApi) {
    instance.mMApi = mMApi;
  }

  public static void injectExecutorService(
      MApiRepository instance, ExecutorService mExecutorService) {
    instance.mExecutorService = mExecutorService;
  }
}
