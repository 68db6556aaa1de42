/*
 * Dagger members injector for CylavikApiWithCacheRepository. It holds three providers. On each
 * injectMembers call it writes the API and executor fields through
 * CylavikApiRepository_MembersInjector's static setters, then sets bra.
 */
package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.bra.Bra;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Also fills the inherited fields through the parent's static injectors, so a field added to
 * CylavikApiRepository must be wired here too.
 */
public final class CylavikApiWithCacheRepository_MembersInjector implements MembersInjector<CylavikApiWithCacheRepository>{
  private Provider<CylavikApi> cylavikApiProvider;
  private Provider<ExecutorService> executorServiceProvider;
  private Provider<Bra> braProvider;

  public CylavikApiWithCacheRepository_MembersInjector(Provider<CylavikApi> cylavikApiProvider,
      Provider<ExecutorService> executorServiceProvider, Provider<Bra> braProvider) {
    this.cylavikApiProvider = cylavikApiProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.braProvider = braProvider;
  }

  public static MembersInjector<CylavikApiWithCacheRepository> create(
      Provider<CylavikApi> cylavikApiProvider, Provider<ExecutorService> executorServiceProvider,
      Provider<Bra> braProvider) {
    return new CylavikApiWithCacheRepository_MembersInjector(cylavikApiProvider, executorServiceProvider, braProvider);
  }

  @Override
  public void injectMembers(CylavikApiWithCacheRepository instance) {
    // Uses the parent injector's static methods rather than an instance of it, so that injector's
    // own providers take no part. Only this class's three providers supply the values.
    CylavikApiRepository_MembersInjector.injectMLoginFreeApi(instance, cylavikApiProvider.get());
    CylavikApiRepository_MembersInjector.injectMExecutorService(instance, executorServiceProvider.get());
    injectBra(instance, braProvider.get());
  }

  /**
   * Static like the parent's setters, so a caller can set bra without building an injector.
   */
  public static void injectBra(CylavikApiWithCacheRepository instance, Bra bra) {
    instance.bra = bra;
  }
}
