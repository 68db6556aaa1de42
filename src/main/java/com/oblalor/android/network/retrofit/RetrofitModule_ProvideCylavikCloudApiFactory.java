package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the CylavikCloudApi from the injected Retrofit. A new instance is made per get(); any
 * singleton scoping is applied by the component wrapping this factory.
 */
public final class RetrofitModule_ProvideCylavikCloudApiFactory implements Factory<CylavikCloudApi> {
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public CylavikCloudApi get() {
    return provideCylavikCloudApi();
  }

  public RetrofitModule_ProvideCylavikCloudApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static Factory<CylavikCloudApi> create(
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideCylavikCloudApiFactory(retrofitProvider);
  }

  public CylavikCloudApi provideCylavikCloudApi() {
    // The Retrofit is fetched from the provider on each call. A null service fails immediately
    // with the message below.
    return Preconditions.checkNotNull(RetrofitModule.provideCylavikCloudApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
