/*
 * Dagger members injector for CylavikCloudRepository. It keeps one provider for the cloud API and
 * one for the executor. Each injectMembers call fetches from both and writes the two fields, the
 * API first.
 */
package com.oblalor.android.network.retrofit;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Writes the fields straight into the instance; a new field on CylavikCloudRepository needs a
 * matching method here.
 */
public final class CylavikCloudRepository_MembersInjector implements MembersInjector<CylavikCloudRepository>{
  private Provider<CylavikCloudApi> cylavikCloudApiProvider;
  private Provider<ExecutorService> executorServiceProvider;

  public CylavikCloudRepository_MembersInjector(Provider<CylavikCloudApi> cylavikCloudApiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.cylavikCloudApiProvider = cylavikCloudApiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public void injectMembers(CylavikCloudRepository instance) {
    injectMCylavikCloudApi(instance, cylavikCloudApiProvider.get());
    injectMExecutorService(instance, executorServiceProvider.get());
  }

  /**
   * The static setters can be called on their own to set a single field without an injector
   * instance.
   */
  public static void injectMCylavikCloudApi(CylavikCloudRepository instance, CylavikCloudApi mCylavikCloudApi) {
    instance.mCylavikCloudApi = mCylavikCloudApi;
  }

  public static void injectMExecutorService(CylavikCloudRepository instance, ExecutorService mExecutorService) {
    instance.mExecutorService = mExecutorService;
  }
}
