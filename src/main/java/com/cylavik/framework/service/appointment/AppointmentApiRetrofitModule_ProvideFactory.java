/*
 * Factory for Api that calls AppointmentApiRetrofitModule.provideApi with the Retrofit from its
 * provider on every get(), and create builds the factory. A null result throws with the given
 * message instead of reaching callers.
 */
package com.cylavik.framework.service.appointment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppointmentApiRetrofitModule_ProvideFactory
    implements Factory<Api> {
  private final Provider<Retrofit> retrofitProvider;

  public AppointmentApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    return Preconditions.checkNotNull(
        AppointmentApiRetrofitModule.provideApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Api> create(Provider<Retrofit> retrofitProvider) {
    return new AppointmentApiRetrofitModule_ProvideFactory(retrofitProvider);
  }
}
