/*
 * A Dagger members injector that sets the mapi and executor fields of a FeedbackMapiBaseRepository
 * from their providers.
 */
package com.torsavex.cylavik.bls.feedback;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class FeedbackMapiBaseRepository_MembersInjector
    implements MembersInjector<FeedbackMapiBaseRepository> {
  private final Provider<Mapi> mapiProvider;

  private final Provider<ExecutorService> executorProvider;

  public FeedbackMapiBaseRepository_MembersInjector(Provider<Mapi> mapiProvider,
      Provider<ExecutorService> executorProvider) {
    this.mapiProvider = mapiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(FeedbackMapiBaseRepository instance) {
    // Each call takes fresh values from the providers, and mapi is set before executor.
    injectMapi(instance, mapiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  /**
   * The static setters write the fields directly, which is why those fields are not private.
   */
  public static void injectMapi(FeedbackMapiBaseRepository instance, Mapi mapi) {
    instance.mapi = mapi;
  }

  public static void injectExecutor(FeedbackMapiBaseRepository instance,
      ExecutorService executor) {
    instance.executor = executor;
  }
}
