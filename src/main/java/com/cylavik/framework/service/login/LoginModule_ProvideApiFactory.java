/*
 * Supplies Api instances by taking the current Retrofit from its provider and calling
 * LoginModule.provideApi on each get. A null result makes checkNotNull throw, with a message
 * naming the non-nullable provider rule.
 */
package com.cylavik.framework.service.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginModule_ProvideApiFactory implements Factory<Api> {
  private final Provider<Retrofit> retrofitProvider;

  public LoginModule_ProvideApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    return Preconditions.checkNotNull(
        LoginModule.provideApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Api> create(Provider<Retrofit> retrofitProvider) {
    return new LoginModule_ProvideApiFactory(retrofitProvider);
  }
}
