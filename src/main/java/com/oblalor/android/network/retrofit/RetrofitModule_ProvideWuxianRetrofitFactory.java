/*
 * Dagger factory for the Wuxian Retrofit. get() draws a client from okHttpClientProvider and
 * passes it to RetrofitModule.provideWuxianRetrofit, whose base URL comes from WuxianApiWrapper,
 * then null-checks the result. There is no cache here, so each direct get() builds a fresh
 * Retrofit.
 */
package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideWuxianRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  @Override
  public Retrofit get() {
    return provideWuxianRetrofit();
  }

  public RetrofitModule_ProvideWuxianRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static Factory<Retrofit> create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_ProvideWuxianRetrofitFactory(okHttpClientProvider);
  }

  public Retrofit provideWuxianRetrofit() {
    return Preconditions.checkNotNull(RetrofitModule.provideWuxianRetrofit(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
