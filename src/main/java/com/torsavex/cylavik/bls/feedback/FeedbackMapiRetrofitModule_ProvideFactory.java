/*
 * A Dagger factory for Mapi that reads the Retrofit from its provider and passes it to
 * FeedbackMapiRetrofitModule.provideMapi.
 */
package com.torsavex.cylavik.bls.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FeedbackMapiRetrofitModule_ProvideFactory
    implements Factory<Mapi> {
  private final Provider<Retrofit> retrofitProvider;

  public FeedbackMapiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Mapi get() {
    // A Retrofit is fetched from the provider on each get.
    return provideMapi(retrofitProvider.get());
  }

  public static FeedbackMapiRetrofitModule_ProvideFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new FeedbackMapiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static Mapi provideMapi(Retrofit retrofit) {
    // A null result from the module throws with this message instead of being returned.
    return Preconditions.checkNotNull(FeedbackMapiRetrofitModule.provideMapi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
