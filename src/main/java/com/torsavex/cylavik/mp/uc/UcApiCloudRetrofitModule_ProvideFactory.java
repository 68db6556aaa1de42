/*
 * Factory that yields ApiCloud by asking its provider for a Retrofit and calling the module's
 * static provideApiCloud on every get. A null result fails at once with the given message instead
 * of being injected. create wraps a provider in a new factory.
 */
package com.torsavex.cylavik.mp.uc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * ApiCloud实例
 *
 */
public final class UcApiCloudRetrofitModule_ProvideFactory implements Factory<ApiCloud> {
  private final Provider<Retrofit> retrofitProvider;

  public UcApiCloudRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {  
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiCloud get() {  
    return Preconditions.checkNotNull(
        UcApiCloudRetrofitModule.provideApiCloud(retrofitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiCloud> create(Provider<Retrofit> retrofitProvider) {  
    return new UcApiCloudRetrofitModule_ProvideFactory(retrofitProvider);
  }
}
