/*
 * Exposes the module's provideQtsApi as a Dagger Factory that pulls a Retrofit from its provider
 * on each get().
 */
package com.torsavex.cylavik.mp.qts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class QtsQtsApiRetrofitModule_ProvideFactory implements Factory<QtsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public QtsQtsApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QtsApi get() {
    // Nothing is cached here, so every get() builds a new proxy. A null from the module throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(QtsQtsApiRetrofitModule.provideQtsApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QtsApi> create(Provider<Retrofit> retrofitProvider) {
    return new QtsQtsApiRetrofitModule_ProvideFactory(retrofitProvider);
  }
}
