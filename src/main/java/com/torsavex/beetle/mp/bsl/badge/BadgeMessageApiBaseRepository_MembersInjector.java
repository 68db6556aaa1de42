package com.torsavex.beetle.mp.bsl.badge;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Sets both fields on the repository. The message API is set first, then the executor.
 */
public final class BadgeMessageApiBaseRepository_MembersInjector
    implements MembersInjector<BadgeMessageApiBaseRepository> {
  private final Provider<MessageApi> messageApiProvider;

  private final Provider<ExecutorService> executorProvider;

  public BadgeMessageApiBaseRepository_MembersInjector(
      Provider<MessageApi> messageApiProvider,
      Provider<ExecutorService> executorProvider) {
    this.messageApiProvider = messageApiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(BadgeMessageApiBaseRepository instance) {
    // Each call to injectMembers asks the providers again.
    injectMessageApi(instance, messageApiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectMessageApi(BadgeMessageApiBaseRepository instance,
      MessageApi messageApi) {
    instance.messageApi = messageApi;
  }

  public static void injectExecutor(BadgeMessageApiBaseRepository instance,
      ExecutorService executor) {
    instance.executor = executor;
  }
}
