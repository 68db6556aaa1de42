/*
 * Dagger members injector that fills the cloudApi and executor fields of a
 * LoginCloudApiBaseRepository. injectMembers takes a value from each provider in turn and assigns
 * it through the static helpers, which can also be called on their own.
 */
package com.cylavik.framework.service.login;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class LoginCloudApiBaseRepository_MembersInjector implements MembersInjector<LoginCloudApiBaseRepository> {
  private Provider<CloudApi> cloudApiProvider;

  private Provider<ExecutorService> executorProvider;

  public LoginCloudApiBaseRepository_MembersInjector(Provider<CloudApi> cloudApiProvider,
      Provider<ExecutorService> executorProvider) {
    this.cloudApiProvider = cloudApiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(LoginCloudApiBaseRepository instance) {
    injectCloudApi(instance, cloudApiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  /**
   * Writes the field directly, which works because this class sits in the same package as the
   * repository.
   */
  public static void injectCloudApi(LoginCloudApiBaseRepository instance, CloudApi cloudApi) {
    instance.cloudApi = cloudApi;
  }

  public static void injectExecutor(LoginCloudApiBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
