/*
 * A Provider of KongApi that hands the Retrofit from its own provider to
 * MegliveKongApiRetrofitModule.provideKongApi. Each get() call goes through the module again, so
 * any scoping has to come from whatever wraps this factory. A null from the module is not
 * returned: Preconditions.checkNotNull fails with the given message instead.
 */
package com.torsavex.cylavik.mp.verify.meglive;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MegliveKongApiRetrofitModule_ProvideFactory implements Provider<KongApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MegliveKongApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KongApi get() {
    return provideKongApi(retrofitProvider.get());
  }

  public static MegliveKongApiRetrofitModule_ProvideFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MegliveKongApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static KongApi provideKongApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(MegliveKongApiRetrofitModule.provideKongApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
