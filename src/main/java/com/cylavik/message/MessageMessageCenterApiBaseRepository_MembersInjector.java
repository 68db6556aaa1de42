/*
 * Dagger members injector that fills the messageCenterApi and executor fields of a
 * MessageMessageCenterApiBaseRepository. On each call, injectMembers takes one value from each
 * provider and assigns it through the static inject methods. Those methods write the fields
 * directly, which works only because they share the repository's package.
 */
package com.cylavik.message;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class MessageMessageCenterApiBaseRepository_MembersInjector
    implements MembersInjector<MessageMessageCenterApiBaseRepository> {
  private Provider<MessageCenterApi> messageCenterApiProvider;

  private Provider<ExecutorService> executorProvider;

  public MessageMessageCenterApiBaseRepository_MembersInjector(
      Provider<MessageCenterApi> messageCenterApiProvider,
      Provider<ExecutorService> executorProvider) {
    this.messageCenterApiProvider = messageCenterApiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(MessageMessageCenterApiBaseRepository instance) {
    // Calls get() on each provider every time, so whether instances are shared depends on how the
    // providers are scoped.
    injectMessageCenterApi(instance, messageCenterApiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectMessageCenterApi(MessageMessageCenterApiBaseRepository instance, MessageCenterApi messageCenterApi) {
    instance.messageCenterApi = messageCenterApi;
  }

  public static void injectExecutor(MessageMessageCenterApiBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
