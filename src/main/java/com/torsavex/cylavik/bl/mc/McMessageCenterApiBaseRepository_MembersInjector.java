/*
 * Fills the two injected fields of the message-center repository. Each static inject method
 * assigns one field. injectMembers takes a value from each provider and applies them, the api
 * first and then the executor.
 */
package com.torsavex.cylavik.bl.mc;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the repository's api and executor fields from their
 * providers, as if by field injection.
 */
public final class McMessageCenterApiBaseRepository_MembersInjector implements MembersInjector<McMessageCenterApiBaseRepository> {
  /**
   * Providers are stored instead of values, so each injectMembers call asks them again.
   */
  private final Provider<MessageCenterApi> messageCenterApiProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  public McMessageCenterApiBaseRepository_MembersInjector(Provider<MessageCenterApi> messageCenterApiProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.messageCenterApiProvider = messageCenterApiProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  public static void injectMessageCenterApi(McMessageCenterApiBaseRepository instance, MessageCenterApi messageCenterApi) {
    // Direct field write; the field is protected, so this class must share the repository's
    // package.
    instance.messageCenterApi = messageCenterApi;
  }

  public static void injectExecutorService(McMessageCenterApiBaseRepository instance,
      ExecutorService executor) {
    // Writes the package-private executor field directly, which requires this class to be in the
    // same package.
    instance.executor = executor;
  }

  @Override
  public void injectMembers(McMessageCenterApiBaseRepository instance) {
    // The executor must be set before the first request, because createExecutor returns this
    // field.
    injectMessageCenterApi(instance, messageCenterApiProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
  }
}
