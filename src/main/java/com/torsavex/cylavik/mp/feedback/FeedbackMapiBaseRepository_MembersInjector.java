/*
 * Fills the two injected fields of a FeedbackMapiBaseRepository from Dagger providers. The static
 * setters also let a component inject one field at a time.
 */
package com.torsavex.cylavik.mp.feedback;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class FeedbackMapiBaseRepository_MembersInjector implements MembersInjector<FeedbackMapiBaseRepository> {
  private final Provider<Mapi> mapiProvider;

  private final Provider<ExecutorService> executorProvider;

  public FeedbackMapiBaseRepository_MembersInjector(Provider<Mapi> mapiProvider, Provider<ExecutorService> executorProvider) {
    this.mapiProvider = mapiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(FeedbackMapiBaseRepository instance) {
    // Each call asks the providers anew, so the scoping of Mapi and ExecutorService decides
    // whether repositories share instances.
    injectMapi(instance, mapiProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectMapi(FeedbackMapiBaseRepository instance, Mapi mapi) {
    instance.mapi = mapi;
  }

  public static void injectExecutor(FeedbackMapiBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
