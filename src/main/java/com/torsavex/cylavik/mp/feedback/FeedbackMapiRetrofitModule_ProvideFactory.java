/*
 * Supplies Mapi to Dagger by fetching a Retrofit from its provider on each get and passing it to
 * FeedbackMapiRetrofitModule.provideMapi.
 */
package com.torsavex.cylavik.mp.feedback;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FeedbackMapiRetrofitModule_ProvideFactory implements Provider<Mapi> {
  private final Provider<Retrofit> retrofitProvider;

  public FeedbackMapiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Mapi get() {
    return provideChecked(retrofitProvider.get());
  }

  public static FeedbackMapiRetrofitModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
    return new FeedbackMapiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static Mapi provideChecked(Retrofit retrofit) {
    // A null from provideMapi fails here with a NullPointerException carrying this message, rather
    // than reaching an injected field.
    return Preconditions.checkNotNull(FeedbackMapiRetrofitModule.provideMapi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
