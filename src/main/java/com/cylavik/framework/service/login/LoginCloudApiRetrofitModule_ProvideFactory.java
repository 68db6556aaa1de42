/*
 * Factory that turns a Retrofit provider into CloudApi: each get or provideCloudApi call takes the
 * current Retrofit from the provider, has the module create the service, and rejects a null
 * result.
 */
package com.cylavik.framework.service.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginCloudApiRetrofitModule_ProvideFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public Object get() {
    return provideCloudApi();
  }

  public LoginCloudApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public CloudApi provideCloudApi() {
    // checkNotNull throws with the given message if the module returns null.
    return Preconditions.checkNotNull(
        LoginCloudApiRetrofitModule.provideCloudApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudApi> create(Provider<Retrofit> retrofitProvider) {
    return new LoginCloudApiRetrofitModule_ProvideFactory(retrofitProvider);
  }
}
