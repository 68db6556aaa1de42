/*
 * Dagger factory that produces the Api by passing the provided Retrofit to
 * AppointmentRetrofitModule.provideApi.
 */
package com.cylavik.framework.service.appointment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppointmentRetrofitModule_ProvideFactory implements Factory<Api> {
  private final Provider<Retrofit> retrofitProvider;

  public AppointmentRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    // Each get calls the Retrofit provider and provideApi again. A null from provideApi raises an
    // exception carrying this message instead of being returned.
    return Preconditions.checkNotNull(
        AppointmentRetrofitModule.provideApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Api> create(Provider<Retrofit> retrofitProvider) {
    return new AppointmentRetrofitModule_ProvideFactory(retrofitProvider);
  }
}
