/*
 * Dagger factory that supplies BusinessApi: get reads a Retrofit from its provider and passes it
 * to proxyProvideBusinessApi, which calls the module's static method and rejects a null result.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MineBusinessApiRetrofitModule_ProvideFactory implements Factory<BusinessApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MineBusinessApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BusinessApi get() {
    return proxyProvideBusinessApi(retrofitProvider.get());
  }

  public static MineBusinessApiRetrofitModule_ProvideFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MineBusinessApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static BusinessApi proxyProvideBusinessApi(Retrofit retrofit) {
    // Throws NullPointerException with this message if provideBusinessApi returns null, because
    // the binding is not marked @Nullable.
    return Preconditions.checkNotNull(MineBusinessApiRetrofitModule.provideBusinessApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
