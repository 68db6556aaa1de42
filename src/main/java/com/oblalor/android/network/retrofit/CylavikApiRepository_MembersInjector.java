/*
 * Dagger members injector for CylavikApiRepository. It stores the two providers at construction,
 * and each injectMembers call takes one value from each and assigns the fields, the API first and
 * the executor second.
 */
package com.oblalor.android.network.retrofit;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Fills the package-private fields directly, so this class must stay in the same package as
 * CylavikApiRepository.
 */
public final class CylavikApiRepository_MembersInjector implements MembersInjector<CylavikApiRepository>{
  private Provider<CylavikApi> cylavikApiProvider;
  private Provider<ExecutorService> executorServiceProvider;

  public CylavikApiRepository_MembersInjector(Provider<CylavikApi> cylavikApiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.cylavikApiProvider = cylavikApiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<CylavikApiRepository> create(Provider<CylavikApi> cylavikApiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    return new CylavikApiRepository_MembersInjector(cylavikApiProvider, executorServiceProvider);
  }

  @Override
  public void injectMembers(CylavikApiRepository instance) {
    // The providers are read on every call, so the scope of each binding decides whether
    // repositories share one API or executor instance.
    injectMLoginFreeApi(instance, cylavikApiProvider.get());
    injectMExecutorService(instance, executorServiceProvider.get());
  }

  public static void injectMLoginFreeApi(CylavikApiRepository instance, CylavikApi mLoginFreeApi) {
    instance.mLoginFreeApi = mLoginFreeApi;
  }

  public static void injectMExecutorService(CylavikApiRepository instance, ExecutorService mExecutorService) {
    instance.mExecutorService = mExecutorService;
  }
}
