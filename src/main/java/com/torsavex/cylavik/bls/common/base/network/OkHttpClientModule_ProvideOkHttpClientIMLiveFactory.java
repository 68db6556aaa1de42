/*
 * Dagger factory for the IM live client: get() calls provideInstance(), which runs the module's
 * static provider and throws NullPointerException with the given message on a null result.
 */
package com.torsavex.cylavik.bls.common.base.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvideOkHttpClientIMLiveFactory implements Factory<OkHttpClient> {
    private static final OkHttpClientModule_ProvideOkHttpClientIMLiveFactory INSTANCE = new OkHttpClientModule_ProvideOkHttpClientIMLiveFactory();

    @Override
    public OkHttpClient get() {
        return provideInstance();
    }

    public static OkHttpClient provideInstance() {
        return Preconditions.checkNotNull(OkHttpClientModule.provideOkHttpClientIMLive(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
