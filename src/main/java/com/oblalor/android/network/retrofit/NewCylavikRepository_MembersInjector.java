/*
 * Dagger members injector for NewCylavikRepository. It keeps one provider for the API and one for
 * the executor, and injectMembers takes a value from each and assigns it to the repository's
 * fields.
 */
package com.oblalor.android.network.retrofit;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class NewCylavikRepository_MembersInjector
    implements MembersInjector<NewCylavikRepository> {
  private Provider<NewCylavikApi> apiProvider;

  private Provider<ExecutorService> executorServiceProvider;

  public NewCylavikRepository_MembersInjector(Provider<NewCylavikApi> apiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.apiProvider = apiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  /**
   * Sets api before executorService, so a provider that throws on the second get leaves api set
   * and executorService null.
   */
  @Override
  public void injectMembers(NewCylavikRepository instance) {
    injectApi(instance, apiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  /**
   * Overwrites any api already present, so running injectMembers twice replaces both fields with
   * fresh provider values.
   */
  public static void injectApi(NewCylavikRepository instance, NewCylavikApi api) {
    instance.api = api;
  }

  /**
   * Writes the package-private field directly, so this class must stay in the same package as
   * NewCylavikRepository.
   */
  public static void injectExecutorService(NewCylavikRepository instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }

}
