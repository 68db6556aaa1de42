/*
 * Bridges Dagger to RetrofitModule.provideNewCylavikApi. get() draws a Retrofit from
 * retrofitProvider at call time, not at construction, and passes the module's result through
 * Preconditions.checkNotNull, which throws a NullPointerException on null.
 */
package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the NewCylavikApi from the injected Retrofit. Each get() calls the module again; singleton
 * scoping comes from the component.
 */
public final class RetrofitModule_ProvideNewCylavikApiFactory implements Factory<NewCylavikApi> {
  /**
   * Read on every get(), so the API is built on whatever Retrofit the provider yields at that
   * moment.
   */
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public NewCylavikApi get() {
    return provideNewCylavikApi();
  }

  public RetrofitModule_ProvideNewCylavikApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static Factory<NewCylavikApi> create(
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideNewCylavikApiFactory(retrofitProvider);
  }

  public NewCylavikApi provideNewCylavikApi() {
    return Preconditions.checkNotNull(RetrofitModule.provideNewCylavikApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
