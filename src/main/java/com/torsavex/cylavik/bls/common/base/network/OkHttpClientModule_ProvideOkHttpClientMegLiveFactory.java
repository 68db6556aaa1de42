/*
 * Dagger factory for the MegLive client: get() calls provideInstance(), which runs the module's
 * static provider and throws NullPointerException with the given message on a null result.
 */
package com.torsavex.cylavik.bls.common.base.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvideOkHttpClientMegLiveFactory implements Factory<OkHttpClient> {
    private static final OkHttpClientModule_ProvideOkHttpClientMegLiveFactory INSTANCE = new OkHttpClientModule_ProvideOkHttpClientMegLiveFactory();

    @Override
    public OkHttpClient get() {
        return provideInstance();
    }

    public static OkHttpClient provideInstance() {
        return Preconditions.checkNotNull(OkHttpClientModule.provideOkHttpClientMegLive(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
