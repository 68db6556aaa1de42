/*
 * Fills the two injectable fields of a UserCenterRepository from Dagger providers. The providers
 * are kept from construction. Each injectMembers call takes one value from each provider and hands
 * it to the static setters, which write the package-visible fields directly. The static setters
 * can also be called on their own to set a single field.
 */
package com.oblalor.android.network.retrofit;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class UserCenterRepository_MembersInjector implements MembersInjector<UserCenterRepository> {
  private Provider<UserCenterApi> userCenterApiProvider;

  private Provider<ExecutorService> executorServiceProvider;

  public UserCenterRepository_MembersInjector(Provider<UserCenterApi> userCenterApiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.userCenterApiProvider = userCenterApiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  public static MembersInjector<UserCenterRepository> create(
      Provider<UserCenterApi> userCenterApiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    return new UserCenterRepository_MembersInjector(userCenterApiProvider, executorServiceProvider);
  }

  @Override
  public void injectMembers(UserCenterRepository instance) {
    // Each call asks the providers again, so whether repositories share one API or executor
    // instance depends on how those providers are scoped.
    injectApi(instance, userCenterApiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  public static void injectApi(UserCenterRepository instance, UserCenterApi api) {
    instance.userCenterApi = api;
  }

  public static void injectExecutorService(UserCenterRepository instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
