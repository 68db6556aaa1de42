/*
 * Dagger factory around MessageMessageCenterApiRetrofitModule.provideMessageCenterApi. Each get()
 * call takes a Retrofit from the provider and builds the api through the module's static method;
 * create() constructs the factory.
 */
package com.cylavik.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MessageMessageCenterApiRetrofitModule_ProvideFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public MessageMessageCenterApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    return provideMessageCenterApi();
  }

  public MessageCenterApi provideMessageCenterApi() {
    // Preconditions.checkNotNull throws with this message if the module returns null.
    return Preconditions.checkNotNull(MessageMessageCenterApiRetrofitModule.provideMessageCenterApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageCenterApi> create(Provider<Retrofit> retrofitProvider) {
    return new MessageMessageCenterApiRetrofitModule_ProvideFactory(retrofitProvider);
  }
}
