/*
 * Dagger factory for the Kong client: get() delegates to provideInstance(), which runs the
 * module's provider and rejects a null result with a NullPointerException.
 */
package com.torsavex.cylavik.bls.common.base.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvideOkHttpClientKongFactory implements Factory<OkHttpClient> {
    private static final OkHttpClientModule_ProvideOkHttpClientKongFactory INSTANCE = new OkHttpClientModule_ProvideOkHttpClientKongFactory();

    /**
     * The factory holds no state, so the one static instance serves every binding.
     */
    public static OkHttpClientModule_ProvideOkHttpClientKongFactory create() {
        return INSTANCE;
    }

    public static OkHttpClient provideInstance() {
        return Preconditions.checkNotNull(OkHttpClientModule.provideOkHttpClientKong(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OkHttpClient get() {
        return provideInstance();
    }
}
