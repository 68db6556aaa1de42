package com.torsavex.cylavik.mp.feedback;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

/**
 * Writes straight into the package-private fields, so it must stay in the same package as the
 * repository.
 */
public final class FeedbackMapiBaseRepository_MembersInjector implements MembersInjector<FeedbackMapiBaseRepository> {
  public static void injectMapi(FeedbackMapiBaseRepository instance, Mapi mapi) {
    instance.mapi = mapi;
  }

  public static void injectExecutor(FeedbackMapiBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
