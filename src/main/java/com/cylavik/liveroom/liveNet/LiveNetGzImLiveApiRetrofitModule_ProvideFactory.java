/*
 * Dagger factory for the GzImLiveApi binding. get and provideGzImLiveApi fetch Retrofit from the
 * provider and delegate to the module's static provideGzImLiveApi.
 */
package com.cylavik.liveroom.liveNet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LiveNetGzImLiveApiRetrofitModule_ProvideFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public LiveNetGzImLiveApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    return provideGzImLiveApi();
  }

  public GzImLiveApi provideGzImLiveApi() {
    // If the module returns null, checkNotNull throws with this message, so null is never handed
    // to an injected field.
    return Preconditions.checkNotNull(LiveNetGzImLiveApiRetrofitModule.provideGzImLiveApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the Retrofit provider in a new factory.
   */
  public static Factory<GzImLiveApi> create(Provider<Retrofit> retrofitProvider) {
    return new LiveNetGzImLiveApiRetrofitModule_ProvideFactory(retrofitProvider);
  }
}
