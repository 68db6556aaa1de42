/*
 * Dagger factory for the mock client: get() delegates to provideInstance(), which runs the
 * module's provider and rejects a null result with a NullPointerException.
 */
package com.torsavex.cylavik.bls.common.base.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvideOkHttpClientMOCKFactory implements Factory<OkHttpClient> {
    private static final OkHttpClientModule_ProvideOkHttpClientMOCKFactory INSTANCE = new OkHttpClientModule_ProvideOkHttpClientMOCKFactory();

    /**
     * The factory holds no state, so the one static instance serves every binding.
     */
    public static OkHttpClientModule_ProvideOkHttpClientMOCKFactory create() {
        return INSTANCE;
    }

    public static OkHttpClient provideInstance() {
        return Preconditions.checkNotNull(OkHttpClientModule.provideOkHttpClientMock(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OkHttpClient get() {
        return provideInstance();
    }
}
