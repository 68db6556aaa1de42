/*
 * Dagger factory for ApiCloud. get resolves a Retrofit from its provider on every call and passes
 * it to the module's static provider method, and create builds the factory. Keeping a single
 * instance is left to whatever wraps this factory.
 */
package com.torsavex.cylavik.bls.uc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UcApiCloudRetrofitModule_ProvideFactory implements Factory<ApiCloud> {
  private final Provider<Retrofit> retrofitProvider;

  public UcApiCloudRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiCloud get() {
    return proxyProvideApiCloud(retrofitProvider.get());
  }

  public static UcApiCloudRetrofitModule_ProvideFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new UcApiCloudRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static ApiCloud proxyProvideApiCloud(Retrofit retrofit) {
    // If the provider method returns null, a NullPointerException with this message is thrown
    // instead of handing out null.
    return Preconditions.checkNotNull(
        UcApiCloudRetrofitModule.provideApiCloud(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
