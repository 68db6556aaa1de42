/*
 * Factory that takes a Retrofit from its provider and passes it to the module's provideApiJava on
 * each get call.
 */
package com.cylavik.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DetailApiJavaRetrofitModule_ProvideFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public DetailApiJavaRetrofitModule_ProvideFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * No result is cached here; each call fetches a Retrofit and asks the module again, and a null
   * result throws with the given message instead of being returned.
   */
  public ApiJava provide() {
    return Preconditions.checkNotNull(
        DetailApiJavaRetrofitModule.provideApiJava(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiJava> create(Provider<Retrofit> retrofitProvider) {
    return new DetailApiJavaRetrofitModule_ProvideFactory(retrofitProvider);
  }
}
