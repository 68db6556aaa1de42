/*
 * Factory that yields ApiWuxian by asking its provider for a Retrofit and calling the module's
 * static provideApiWuxian on every get. A null result fails at once with the given message instead
 * of being injected. create wraps a provider in a new factory.
 */
package com.torsavex.cylavik.mp.uc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * ApiWuxian实例
 *
 */
public final class UcApiWuxianRetrofitModule_ProvideFactory implements Factory<ApiWuxian> {
  private final Provider<Retrofit> retrofitProvider;

  public UcApiWuxianRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {  
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiWuxian get() {  
    return Preconditions.checkNotNull(
        UcApiWuxianRetrofitModule.provideApiWuxian(retrofitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiWuxian> create(Provider<Retrofit> retrofitProvider) {  
    return new UcApiWuxianRetrofitModule_ProvideFactory(retrofitProvider);
  }
}
