package com.cylavik.framework.service.login;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

public final class LoginRepository_MembersInjector implements MembersInjector<LoginRepository> {
  /**
   * These write the fields directly, so the fields must stay non-private to this package.
   */
  public static void injectApi(LoginRepository instance, Api api) {
    instance.api = api;
  }

  public static void injectExecutorService(LoginRepository instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
