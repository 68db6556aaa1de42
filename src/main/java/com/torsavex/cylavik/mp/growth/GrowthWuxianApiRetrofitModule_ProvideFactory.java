/*
 * Dagger factory that produces WuxianApi by passing the Retrofit from its provider to
 * GrowthWuxianApiRetrofitModule.provideWuxianApi. get and provideInstance do the same work on each
 * call and keep no cached result themselves. create is the static way to build the factory.
 */
package com.torsavex.cylavik.mp.growth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GrowthWuxianApiRetrofitModule_ProvideFactory implements Factory<WuxianApi> {
  private final Provider<Retrofit> retrofitProvider;

  public GrowthWuxianApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WuxianApi get() {
    return provideInstance();
  }

  public WuxianApi provideInstance() {
    // Fails with the quoted message if the module method returns null, so get never hands out a
    // null WuxianApi.
    return Preconditions.checkNotNull(GrowthWuxianApiRetrofitModule.provideWuxianApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WuxianApi> create(
      Provider<Retrofit> retrofitProvider) {
    return new GrowthWuxianApiRetrofitModule_ProvideFactory(retrofitProvider);
  }
}
