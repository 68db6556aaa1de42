/*
 * Dagger factory that supplies CloudApi: get reads a Retrofit from its provider and passes it to
 * proxyProvideCloudApi, which calls the module's static method and rejects a null result.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MineCloudApiRetrofitModule_ProvideFactory implements Factory<CloudApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MineCloudApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CloudApi get() {
    return proxyProvideCloudApi(retrofitProvider.get());
  }

  public static MineCloudApiRetrofitModule_ProvideFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MineCloudApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static CloudApi proxyProvideCloudApi(Retrofit retrofit) {
    // Throws NullPointerException with this message if provideCloudApi returns null, since the
    // binding is not @Nullable.
    return Preconditions.checkNotNull(MineCloudApiRetrofitModule.provideCloudApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
