/*
 * Dagger members injector that fills GrowthWuxianApiBaseRepository's two injected fields from
 * providers. injectMembers takes one value from each provider on every call and passes it to the
 * static setters. The setters write the fields directly, which works because the injector sits in
 * the repository's package and the executor field is package-private.
 */
package com.torsavex.cylavik.mp.growth;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class GrowthWuxianApiBaseRepository_MembersInjector implements MembersInjector<GrowthWuxianApiBaseRepository> {
  private Provider<WuxianApi> wuxianApiProvider;

  private Provider<ExecutorService> executorProvider;

  public GrowthWuxianApiBaseRepository_MembersInjector(Provider<WuxianApi> wuxianApiProvider,
      Provider<ExecutorService> executorProvider) {
    this.wuxianApiProvider = wuxianApiProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Sets wuxianApi before executor; each call asks both providers again.
   */
  @Override
  public void injectMembers(GrowthWuxianApiBaseRepository instance) {
    injectWuxianApi(instance, wuxianApiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectWuxianApi(GrowthWuxianApiBaseRepository instance, WuxianApi wuxianApi) {
    instance.wuxianApi = wuxianApi;
  }

  public static void injectExecutor(GrowthWuxianApiBaseRepository instance,
      ExecutorService executor) {
    instance.executor = executor;
  }
}
