/*
 * Dagger factory for the Api binding. get and provideApi fetch Retrofit from the provider and
 * delegate to the module's static provideApi.
 */
package com.cylavik.liveroom.liveNet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LiveNetApiRetrofitModule_ProvideFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public LiveNetApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    return provideApi();
  }

  public Api provideApi() {
    // If the module returns null, checkNotNull throws with this message, so null is never handed
    // to an injected field.
    return Preconditions.checkNotNull(LiveNetApiRetrofitModule.provideApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the Retrofit provider in a new factory.
   */
  public static Factory<Api> create(Provider<Retrofit> retrofitProvider) {
    return new LiveNetApiRetrofitModule_ProvideFactory(retrofitProvider);
  }
}
