/*
 * Supplies MApi by taking a Retrofit from the given provider and passing it to
 * RetrofitMApiRetrofitModule.provideMApi. Each create call builds a new factory, and each get call
 * repeats the whole lookup.
 */
package com.oblalor.android.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitMApiRetrofitModule_ProvideFactory implements Factory<MApi> {
    private final Provider<Retrofit> retrofitProvider;

    public RetrofitMApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MApi get() {
        return provideMApi();
    }

    public MApi provideMApi() {
        // The Retrofit is fetched at this point, not at construction. A null MApi throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(RetrofitMApiRetrofitModule.provideMApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MApi> create(Provider<Retrofit> retrofitProvider) {
        return new RetrofitMApiRetrofitModule_ProvideFactory(retrofitProvider);
    }
}
