/*
 * Dagger members injector that fills the api and executor fields of a LoginApiJavaBaseRepository.
 * injectMembers takes a value from each provider in turn and assigns it through the static
 * helpers, which can also be called on their own.
 */
package com.cylavik.framework.service.login;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class LoginApiJavaBaseRepository_MembersInjector implements MembersInjector<LoginApiJavaBaseRepository> {
  private Provider<ApiJava> apiProvider;

  private Provider<ExecutorService> executorProvider;

  public LoginApiJavaBaseRepository_MembersInjector(Provider<ApiJava> apiProvider,
      Provider<ExecutorService> executorProvider) {
    this.apiProvider = apiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(LoginApiJavaBaseRepository instance) {
    injectApi(instance, apiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  /**
   * Writes the field directly, which works because this class sits in the same package as the
   * repository.
   */
  public static void injectApi(LoginApiJavaBaseRepository instance, ApiJava api) {
    instance.api = api;
  }

  public static void injectExecutor(LoginApiJavaBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
