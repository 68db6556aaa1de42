/*
 * Factory that yields ApiJava by asking its provider for a Retrofit and calling the module's
 * static provideApiJava on every get. A null result fails at once with the given message instead
 * of being injected. create wraps a provider in a new factory.
 */
package com.torsavex.cylavik.mp.uc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * ApiJava实例
 *
 */
public final class UcApiJavaRetrofitModule_ProvideFactory implements Factory<ApiJava> {
  private final Provider<Retrofit> retrofitProvider;

  public UcApiJavaRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {  
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiJava get() {  
    return Preconditions.checkNotNull(
        UcApiJavaRetrofitModule.provideApiJava(retrofitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiJava> create(Provider<Retrofit> retrofitProvider) {  
    return new UcApiJavaRetrofitModule_ProvideFactory(retrofitProvider);
  }
}
