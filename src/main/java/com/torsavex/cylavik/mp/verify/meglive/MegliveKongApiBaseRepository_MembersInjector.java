package com.torsavex.cylavik.mp.verify.meglive;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

public final class MegliveKongApiBaseRepository_MembersInjector implements MembersInjector<MegliveKongApiBaseRepository> {
  /**
   * Assigns the fields directly, so they must stay visible from this package.
   */
  public static void injectKongApi(MegliveKongApiBaseRepository instance, KongApi kongApi) {
    instance.kongApi = kongApi;
  }

  public static void injectExecutorService(MegliveKongApiBaseRepository instance, ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
