/*
 * Dagger factory for the UserCenter Retrofit. get() draws a client from okHttpClientProvider and
 * passes it to RetrofitModule.provideUserCenterRetrofit, whose base URL comes from
 * UserCenterWrapper, then null-checks the result. There is no cache here, so each direct get()
 * builds another Retrofit and reads the base URL again.
 */
package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideUserCenterRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  @Override
  public Retrofit get() {
    return provideUserCenterRetrofit();
  }

  public RetrofitModule_ProvideUserCenterRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static Factory<Retrofit> create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_ProvideUserCenterRetrofitFactory(okHttpClientProvider);
  }

  public Retrofit provideUserCenterRetrofit() {
    return Preconditions.checkNotNull(RetrofitModule.provideUserCenterRetrofit(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
