/*
 * Dagger factory for the short-link client: get() delegates to provideInstance(), which runs the
 * module's provider and rejects a null result with a NullPointerException.
 */
package com.torsavex.cylavik.bls.common.base.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvideOkHttpClientShortLinkFactory implements Factory<OkHttpClient> {
    private static final OkHttpClientModule_ProvideOkHttpClientShortLinkFactory INSTANCE = new OkHttpClientModule_ProvideOkHttpClientShortLinkFactory();

    /**
     * The factory holds no state, so the one static instance serves every binding.
     */
    public static OkHttpClientModule_ProvideOkHttpClientShortLinkFactory create() {
        return INSTANCE;
    }

    public static OkHttpClient provideInstance() {
        return Preconditions.checkNotNull(OkHttpClientModule.provideOkHttpClientShortLink(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OkHttpClient get() {
        return provideInstance();
    }
}
