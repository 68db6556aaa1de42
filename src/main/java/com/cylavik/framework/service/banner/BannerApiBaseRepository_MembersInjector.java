/*
 * Dagger members injector for BannerApiBaseRepository. Each injectMembers call takes a fresh get()
 * from both providers and writes the Api first, then the executor, straight into the repository's
 * fields. The static helpers can assign those fields because this class shares the repository's
 * package, which the package-private executor field needs. create is the factory Dagger uses to
 * build it from the two providers.
 */
package com.cylavik.framework.service.banner;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class BannerApiBaseRepository_MembersInjector
    implements MembersInjector<BannerApiBaseRepository> {
  private Provider<Api> apiProvider;

  private Provider<ExecutorService> executorProvider;

  public BannerApiBaseRepository_MembersInjector(
      Provider<Api> apiProvider, Provider<ExecutorService> executorProvider) {
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  public static MembersInjector<BannerApiBaseRepository> create(
      Provider<Api> apiProvider, Provider<ExecutorService> executorProvider) {
    return new BannerApiBaseRepository_MembersInjector(apiProvider, executorProvider);
  }

  @Override
  public void injectMembers(BannerApiBaseRepository instance) {
    injectApi(instance, apiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectApi(BannerApiBaseRepository instance, Api api) {
    instance.api = api;
  }

  public static void injectExecutor(BannerApiBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
