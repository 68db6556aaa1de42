/*
 * Dagger factory that builds a Retrofit from the provided OkHttpClient through
 * RetrofitModule.provideGzImLiveRetrofit.
 */
package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideGzImLiveRetrofitFactory implements Factory<Retrofit> {
  /**
   * Its get is called on each get of this factory to obtain the client.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitModule_ProvideGzImLiveRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideGzImLiveRetrofit();
  }

  /**
   * Each call creates a new factory around the given provider.
   */
  public static Factory<Retrofit> create(Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_ProvideGzImLiveRetrofitFactory(okHttpClientProvider);
  }

  /**
   * A null Retrofit from the module throws NullPointerException instead of being returned.
   */
  public Retrofit provideGzImLiveRetrofit() {
    return Preconditions.checkNotNull(
        RetrofitModule.provideGzImLiveRetrofit(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
