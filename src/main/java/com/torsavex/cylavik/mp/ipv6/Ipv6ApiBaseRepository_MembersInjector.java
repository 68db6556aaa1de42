package com.torsavex.cylavik.mp.ipv6;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

/**
 * Assigns fields directly; api and executor must be visible in this package for this to compile.
 */
public final class Ipv6ApiBaseRepository_MembersInjector implements MembersInjector<Ipv6ApiBaseRepository> {
  public static void injectApi(Ipv6ApiBaseRepository instance, Api api) {
    instance.api = api;
  }

  public static void injectExecutor(Ipv6ApiBaseRepository instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
