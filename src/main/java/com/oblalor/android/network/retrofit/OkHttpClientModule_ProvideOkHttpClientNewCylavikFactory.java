package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for the NewCylavik client. It is stateless, so one shared instance is returned by
 * create().
 */
public final class OkHttpClientModule_ProvideOkHttpClientNewCylavikFactory implements Factory<OkHttpClient> {
  private static final OkHttpClientModule_ProvideOkHttpClientNewCylavikFactory instance = new OkHttpClientModule_ProvideOkHttpClientNewCylavikFactory();

  @Override
  public okhttp3.OkHttpClient get() {
    return provideOkHttpClientNewCylavik();
  }

  public okhttp3.OkHttpClient provideOkHttpClientNewCylavik() {
    // Fails fast with this message if the module returns null, since the binding is non-nullable.
    return Preconditions.checkNotNull(OkHttpClientModule.provideOkHttpClientNewCylavik(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<okhttp3.OkHttpClient> create() {
    return instance;
  }
}
