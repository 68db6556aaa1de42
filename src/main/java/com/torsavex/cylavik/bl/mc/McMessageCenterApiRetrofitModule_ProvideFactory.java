/*
 * Dagger factory for the message-center API. get takes a Retrofit from its provider and passes it
 * to the module's static provide method. create wraps a provider in a new factory.
 */
package com.torsavex.cylavik.bl.mc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory that builds MessageCenterApi from a Retrofit provider each time get() is called, without caching.
 */
public final class McMessageCenterApiRetrofitModule_ProvideFactory implements Factory<MessageCenterApi> {
  private final Provider<Retrofit> retrofitProvider;

  public McMessageCenterApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessageCenterApi get() {
    // Each call reads the provider again and runs the provide method again.
    return proxyProvideMessageCenterApi(retrofitProvider.get());
  }

  public static McMessageCenterApiRetrofitModule_ProvideFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new McMessageCenterApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static MessageCenterApi proxyProvideMessageCenterApi(Retrofit retrofit) {
    // A null from the module becomes a NullPointerException with this message, so get never
    // returns null.
    return Preconditions.checkNotNull(McMessageCenterApiRetrofitModule.provideMessageCenterApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
