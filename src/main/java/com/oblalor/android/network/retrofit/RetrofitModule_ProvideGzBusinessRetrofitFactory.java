/*
 * Dagger factory that builds a Retrofit from the provided OkHttpClient through
 * RetrofitModule.provideGzBusinessRetrofit.
 */
package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideGzBusinessRetrofitFactory implements Factory<Retrofit> {
  /**
   * Supplies the client; its get runs on each get of this factory.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitModule_ProvideGzBusinessRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideGzBusinessRetrofit();
  }

  /**
   * Each call wraps the given provider in a fresh factory.
   */
  public static Factory<Retrofit> create(Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_ProvideGzBusinessRetrofitFactory(okHttpClientProvider);
  }

  /**
   * Returns the module's Retrofit unchanged unless it is null, in which case NullPointerException
   * is thrown.
   */
  public Retrofit provideGzBusinessRetrofit() {
    return Preconditions.checkNotNull(
        RetrofitModule.provideGzBusinessRetrofit(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
