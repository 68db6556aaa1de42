package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the CylavikCloud Retrofit from the injected client. Caching is left to the component, so
 * calling get() directly builds a new Retrofit every time.
 */
public final class RetrofitModule_ProvideCylavikCloudRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  @Override
  public Retrofit get() {
    return provideCylavikCloudRetrofit();
  }

  public RetrofitModule_ProvideCylavikCloudRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static Factory<Retrofit> create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_ProvideCylavikCloudRetrofitFactory(okHttpClientProvider);
  }

  public Retrofit provideCylavikCloudRetrofit() {
    // The client is fetched from the provider on each call. A null Retrofit throws here rather
    // than surfacing when a service is created.
    return Preconditions.checkNotNull(RetrofitModule.provideCylavikCloudRetrofit(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
