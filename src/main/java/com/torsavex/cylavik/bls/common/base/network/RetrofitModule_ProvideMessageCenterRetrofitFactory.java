/*
 * Dagger factory for the MESSAGE_CENTER Retrofit that pulls an OkHttpClient from the stored
 * provider and passes it to RetrofitModule.provideMessageCenterRetrofit.
 */
package com.torsavex.cylavik.bls.common.base.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideMessageCenterRetrofitFactory implements Factory<Retrofit> {
  /**
   * Read only inside get(), so building this factory does not create a client.
   */
  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_ProvideMessageCenterRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call constructs a new Retrofit.
    return provideMessageCenterRetrofit(clientProvider.get());
  }

  public static RetrofitModule_ProvideMessageCenterRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_ProvideMessageCenterRetrofitFactory(clientProvider);
  }

  public static Retrofit provideMessageCenterRetrofit(OkHttpClient client) {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(RetrofitModule.provideMessageCenterRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
