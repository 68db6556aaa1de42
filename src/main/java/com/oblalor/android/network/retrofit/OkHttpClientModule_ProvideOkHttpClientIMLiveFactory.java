/*
 * Supplies the OkHttpClient from OkHttpClientModule.provideOkHttpClientIMLive as a Factory. Each
 * get call goes through provideOkHttpClient and asks the module for a client again.
 */
package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvideOkHttpClientIMLiveFactory implements Factory<OkHttpClient> {
    /**
     * create always returns this one stateless instance, since the factory needs no inputs.
     */
    private static final OkHttpClientModule_ProvideOkHttpClientIMLiveFactory INSTANCE = new OkHttpClientModule_ProvideOkHttpClientIMLiveFactory();

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient();
    }

    public OkHttpClient provideOkHttpClient() {
        // A null client from the module is turned into a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(OkHttpClientModule.provideOkHttpClientIMLive(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create() {
        return INSTANCE;
    }
}
