/*
 * A factory that yields an MApi on each get by taking a Retrofit from its provider and calling
 * CopypasswordMApiRetrofitModule.provideMApi. The static provideMApi passes the result through
 * Preconditions.checkNotNull, so a null from the module throws with that message instead of being
 * returned.
 */
package com.torsavex.beetle.mp.cbl.copypassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CopypasswordMApiRetrofitModule_ProvideFactory implements Factory<MApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CopypasswordMApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MApi get() {
    return provideMApi(retrofitProvider.get());
  }

  public static CopypasswordMApiRetrofitModule_ProvideFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CopypasswordMApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static MApi provideMApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(CopypasswordMApiRetrofitModule.provideMApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
