/*
 * Fills both injected fields of an ApiWithCacheRepository, the inherited ExecutorService and the
 * Bra, from two providers.
 */
package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.bra.Bra;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class ApiWithCacheRepository_MembersInjector
    implements MembersInjector<ApiWithCacheRepository> {
  private Provider<ExecutorService> executorServiceProvider;

  private Provider<Bra> braProvider;

  public ApiWithCacheRepository_MembersInjector(Provider<ExecutorService> executorServiceProvider,
      Provider<Bra> braProvider) {
    this.executorServiceProvider = executorServiceProvider;
    this.braProvider = braProvider;
  }

  @Override
  public void injectMembers(ApiWithCacheRepository instance) {
    // The inherited field is set first through the static helper of ApiRepository_MembersInjector,
    // then the Bra; each provider's get runs once per call.
    ApiRepository_MembersInjector.injectExecutorService(instance, executorServiceProvider.get());
    injectBra(instance, braProvider.get());
  }

  public static void injectBra(ApiWithCacheRepository instance, Bra bra) {
    instance.bra = bra;
  }
}
