/*
 * Dagger factory for ApiPhp. get fetches a Retrofit from its provider, delegates to
 * DetailApiPhpRetrofitModule.provideApiPhp and rejects a null result. The factory keeps no cache,
 * so any singleton behaviour comes from whatever wraps it in the component.
 */
package com.cylavik.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DetailApiPhpRetrofitModule_ProvideFactory implements Factory<ApiPhp> {
  private final Provider<Retrofit> retrofitProvider;

  public DetailApiPhpRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiPhp get() {
    ApiPhp provided = DetailApiPhpRetrofitModule.provideApiPhp(retrofitProvider.get());
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator used instead of calling the constructor directly.
   */
  public static Factory<ApiPhp> create(Provider<Retrofit> retrofitProvider) {
    return new DetailApiPhpRetrofitModule_ProvideFactory(retrofitProvider);
  }
}
