/*
 * Dagger factory that supplies a CloudApi on demand. get() takes a Retrofit from the wrapped
 * provider and passes it through the static provideCloudApi proxy, which calls the module method
 * and rejects a null result.
 */
package com.torsavex.cylavik.mp.lbs;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LbsCloudApiRetrofitModule_ProvideFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public LbsCloudApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CloudApi get() {
    return provideCloudApi(retrofitProvider.get());
  }

  public static LbsCloudApiRetrofitModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
    return new LbsCloudApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  /** Proxies {@link LbsCloudApiRetrofitModule#provideCloudApi(Retrofit)}. */
  public static CloudApi provideCloudApi(Retrofit retrofit) {
    // checkNotNull throws with this message if the module method returns null, so callers of get()
    // never receive null.
    return Preconditions.checkNotNull(
        LbsCloudApiRetrofitModule.provideCloudApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
