package com.torsavex.cylavik.mp.growth;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

public final class GrowthAttributionApiBaseRepository_MembersInjector
    implements MembersInjector<GrowthAttributionApiBaseRepository> {

  /**
   * Static setters used by the injection framework to fill the package-visible and protected
   * fields.
   */
  public static void injectAttributionApi(GrowthAttributionApiBaseRepository instance,
      AttributionApi attributionApi) {
    instance.attributionApi = attributionApi;
  }

  public static void injectExecutor(GrowthAttributionApiBaseRepository instance,
      ExecutorService executor) {
    instance.executor = executor;
  }
}
