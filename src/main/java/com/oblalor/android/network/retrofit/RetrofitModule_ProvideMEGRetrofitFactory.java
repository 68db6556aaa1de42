/*
 * Supplies the Retrofit built by RetrofitModule.provideMEGRetrofit from an OkHttpClient drawn from
 * the provider kept since construction. create returns a new factory for the given provider.
 */
package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideMEGRetrofitFactory implements Factory<Retrofit> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitModule_ProvideMEGRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit();
    }

    public Retrofit provideRetrofit() {
        // Each call gets a client anew and asks the module again. A null result raises
        // NullPointerException with this message.
        return Preconditions.checkNotNull(RetrofitModule.provideMEGRetrofit(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitModule_ProvideMEGRetrofitFactory(okHttpClientProvider);
    }
}
