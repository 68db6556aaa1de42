/*
 * A Dagger factory for Api. Each get() pulls a Retrofit from the provider and passes it to
 * CollectApiRetrofitModule.provideApi. Preconditions.checkNotNull throws if that method returns
 * null.
 */
package com.torsavex.cylavik.bl.customer.collect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CollectApiRetrofitModule_ProvideFactory implements Factory<Api> {
  private final Provider<Retrofit> retrofitProvider;

  public CollectApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    return provideApi();
  }

  /**
   * Static creation entry used by generated component code.
   */
  public static Factory<Api> create(Provider<Retrofit> retrofitProvider) {
    return new CollectApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public Api provideApi() {
    return Preconditions.checkNotNull(CollectApiRetrofitModule.provideApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
