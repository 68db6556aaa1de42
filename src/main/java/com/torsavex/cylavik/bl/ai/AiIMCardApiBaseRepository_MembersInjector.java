/*
 * Field injector for AiIMCardApiBaseRepository: injectMembers takes one value from each provider
 * and assigns it to the repository, setting the API first and then the executor.
 */
package com.torsavex.cylavik.bl.ai;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class AiIMCardApiBaseRepository_MembersInjector implements MembersInjector<AiIMCardApiBaseRepository> {
  private final Provider<IMCardApi> imCardApiProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  public AiIMCardApiBaseRepository_MembersInjector(Provider<IMCardApi> imCardApiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.imCardApiProvider = imCardApiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public void injectMembers(AiIMCardApiBaseRepository instance) {
    // Each provider is asked afresh on every injectMembers call, so whether repositories share an
    // instance depends on how that binding is scoped.
    injectImCardApi(instance, imCardApiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }

  /**
   * The static setters write the fields directly, which works because the fields are protected or
   * package-visible in this same package; neither checks for null.
   */
  public static void injectImCardApi(AiIMCardApiBaseRepository instance, IMCardApi imCardApi) {
    instance.imCardApi = imCardApi;
  }

  public static void injectExecutorService(AiIMCardApiBaseRepository instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
