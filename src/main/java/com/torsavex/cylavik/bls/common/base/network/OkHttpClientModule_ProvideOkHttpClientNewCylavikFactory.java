/*
 * Wraps the module's NewCylavik provider for Dagger: get() delegates to provideInstance(), which
 * throws NullPointerException with the given message if the provider returns null.
 */
package com.torsavex.cylavik.bls.common.base.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for the NewCylavik client; create() always returns the one shared instance.
 */
public final class OkHttpClientModule_ProvideOkHttpClientNewCylavikFactory implements Factory<OkHttpClient> {
    private static final OkHttpClientModule_ProvideOkHttpClientNewCylavikFactory INSTANCE = new OkHttpClientModule_ProvideOkHttpClientNewCylavikFactory();

    public static OkHttpClientModule_ProvideOkHttpClientNewCylavikFactory create() {
        return INSTANCE;
    }

    public static OkHttpClient provideInstance() {
        return Preconditions.checkNotNull(OkHttpClientModule.provideOkHttpClientNewCylavik(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OkHttpClient get() {
        return provideInstance();
    }
}
