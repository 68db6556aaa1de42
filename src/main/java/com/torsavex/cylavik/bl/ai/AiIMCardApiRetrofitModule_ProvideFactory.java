/*
 * Factory that yields IMCardApi on demand: get pulls a Retrofit from its provider and passes it
 * through the module's static method, which rejects a null result.
 */
package com.torsavex.cylavik.bl.ai;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AiIMCardApiRetrofitModule_ProvideFactory implements Factory<IMCardApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AiIMCardApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IMCardApi get() {
    return proxyProvideIMCardApi(retrofitProvider.get());
  }

  public static AiIMCardApiRetrofitModule_ProvideFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AiIMCardApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module method returns null, because
   * the binding is not marked nullable.
   */
  public static IMCardApi proxyProvideIMCardApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(
        AiIMCardApiRetrofitModule.provideIMCardApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
