/*
 * Bridges Dagger to RetrofitModule.provideNewCylavikRetrofit, whose base URL comes from
 * NewCylavikApiWrapper. get() draws a client from okHttpClientProvider at call time and passes the
 * module's Retrofit through Preconditions.checkNotNull, which throws a NullPointerException on
 * null.
 */
package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the NewCylavik Retrofit from the injected client. Each direct get() makes a new Retrofit;
 * caching is left to the component.
 */
public final class RetrofitModule_ProvideNewCylavikRetrofitFactory implements Factory<Retrofit> {
  /**
   * The constructor only stores this provider, and no client is requested until get() runs, so
   * building the factory never builds a client.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  @Override
  public Retrofit get() {
    return provideNewCylavikRetrofit();
  }

  public RetrofitModule_ProvideNewCylavikRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static Factory<Retrofit> create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_ProvideNewCylavikRetrofitFactory(okHttpClientProvider);
  }

  public Retrofit provideNewCylavikRetrofit() {
    return Preconditions.checkNotNull(RetrofitModule.provideNewCylavikRetrofit(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
