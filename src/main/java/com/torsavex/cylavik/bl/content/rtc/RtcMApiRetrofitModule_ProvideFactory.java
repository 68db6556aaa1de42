/*
 * Dagger factory for MApi: get() takes the Retrofit from its provider and calls
 * RtcMApiRetrofitModule.provideMApi. provideNonNull rejects a null result with a
 * NullPointerException carrying the given message, so a null MApi never reaches injected fields.
 */
package com.torsavex.cylavik.bl.content.rtc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RtcMApiRetrofitModule_ProvideFactory implements Factory<MApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RtcMApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static RtcMApiRetrofitModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
    return new RtcMApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static MApi provideNonNull(Retrofit retrofit) {
    return Preconditions.checkNotNull(RtcMApiRetrofitModule.provideMApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MApi get() {
    return provideNonNull(retrofitProvider.get());
  }
}
