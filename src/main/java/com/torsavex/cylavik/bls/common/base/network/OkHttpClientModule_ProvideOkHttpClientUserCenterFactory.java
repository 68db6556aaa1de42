/*
 * Dagger factory that supplies the user-center OkHttpClient by delegating to
 * OkHttpClientModule.provideOkHttpClientGeneric() and rejecting a null result.
 */
package com.torsavex.cylavik.bls.common.base.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvideOkHttpClientUserCenterFactory implements Factory<OkHttpClient> {
  /**
   * Holds no state, so one shared instance serves every caller, and create() hands out this same
   * object.
   */
  private static final OkHttpClientModule_ProvideOkHttpClientUserCenterFactory INSTANCE = new OkHttpClientModule_ProvideOkHttpClientUserCenterFactory();

  @Override
  public OkHttpClient get() {
    return provideUserCenterOkHttpClient();
  }

  public static OkHttpClientModule_ProvideOkHttpClientUserCenterFactory create() {
    return INSTANCE;
  }

  public static OkHttpClient provideUserCenterOkHttpClient() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(OkHttpClientModule.provideOkHttpClientGeneric(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
