/*
 * Fills a LoginRepository's api and executorService fields from two providers. injectMembers asks
 * each provider for a value on every call, api first and then the executor. The static inject
 * methods assign the fields directly, which works because both fields are visible inside this
 * package. Until injection runs, both fields stay null.
 */
package com.cylavik.framework.service.login;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class LoginRepository_MembersInjector implements MembersInjector<LoginRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  public LoginRepository_MembersInjector(Provider<Api> apiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.apiProvider = apiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  public static MembersInjector<LoginRepository> create(Provider<Api> apiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    return new LoginRepository_MembersInjector(apiProvider, executorServiceProvider);
  }

  @Override
  public void injectMembers(LoginRepository instance) {
    injectApi(instance, apiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  public static void injectApi(LoginRepository instance, Api api) {
    instance.api = api;
  }

  public static void injectExecutorService(LoginRepository instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
