package com.torsavex.beetle.mp.bsl.badge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BadgeMessageApiRetrofitModule_ProvideFactory implements Factory<MessageApi> {
  private final Provider<Retrofit> retrofitProvider;

  public BadgeMessageApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessageApi get() {
    return provideNonNull(retrofitProvider.get());
  }

  public static BadgeMessageApiRetrofitModule_ProvideFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BadgeMessageApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static MessageApi provideNonNull(Retrofit retrofit) {
    // If the module returns null here, a NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(BadgeMessageApiRetrofitModule.provideMessageApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
