/*
 * Dagger factory that resolves an OkHttpClient from its provider in get() and builds the Retrofit
 * through RetrofitModule.provideWxRetrofit, rejecting a null result with a NullPointerException.
 */
package com.torsavex.cylavik.bls.common.base.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideWXRetrofitFactory implements Factory<Retrofit> {

    private final Provider<OkHttpClient> clientProvider;

    /**
     * No static create() is offered here, unlike the user-center factory, so callers use this
     * constructor directly.
     */
    public RetrofitModule_ProvideWXRetrofitFactory(Provider<OkHttpClient> clientProvider) {

        this.clientProvider = clientProvider;
    }

    public static Retrofit provideWXRetrofit(OkHttpClient client) {

        return Preconditions.checkNotNull(RetrofitModule.provideWxRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Retrofit get() {

        return provideWXRetrofit(clientProvider.get());
    }
}
