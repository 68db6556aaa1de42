/*
 * Dagger factory whose get() pulls an OkHttpClient from the injected provider on every call and
 * passes it to RetrofitModule.provideUserCenterRetrofit, turning a null result into a
 * NullPointerException through Preconditions.checkNotNull.
 */
package com.torsavex.cylavik.bls.common.base.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideUserCenterRetrofitFactory implements Factory<Retrofit> {

    private final Provider<OkHttpClient> clientProvider;

    public RetrofitModule_ProvideUserCenterRetrofitFactory(Provider<OkHttpClient> clientProvider) {

        this.clientProvider = clientProvider;
    }

    public static RetrofitModule_ProvideUserCenterRetrofitFactory create(Provider<OkHttpClient> clientProvider) {

        return new RetrofitModule_ProvideUserCenterRetrofitFactory(clientProvider);
    }

    public static Retrofit provideUserCenterRetrofit(OkHttpClient client) {

        // Static form lets component code build the Retrofit from a client it has already
        // resolved, with the same null check as get().
        return Preconditions.checkNotNull(RetrofitModule.provideUserCenterRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Retrofit get() {

        // No caching happens here: each get() repeats both the provider lookup and the module
        // call.
        return provideUserCenterRetrofit(clientProvider.get());
    }
}
