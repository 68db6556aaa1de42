/*
 * Factory that turns a Retrofit provider into ApiJava: each get or provideApiJava call takes the
 * current Retrofit from the provider, has the module create the service, and rejects a null
 * result.
 */
package com.cylavik.framework.service.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginApiJavaRetrofitModule_ProvideFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public Object get() {
    return provideApiJava();
  }

  public LoginApiJavaRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public ApiJava provideApiJava() {
    // checkNotNull throws with the given message if the module returns null.
    return Preconditions.checkNotNull(
        LoginApiJavaRetrofitModule.provideApiJava(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiJava> create(Provider<Retrofit> retrofitProvider) {
    return new LoginApiJavaRetrofitModule_ProvideFactory(retrofitProvider);
  }
}
