/*
 * Factory that produces MApi on demand: each get() pulls a Retrofit from its provider and passes
 * it to the module's provider method. The static provideMApi wrapper checks the result with
 * Preconditions.checkNotNull, which throws a NullPointerException with the given message rather
 * than returning null.
 */
package com.torsavex.cylavik.bl.content.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FeedMApiRetrofitModule_ProvideFactory implements Factory<MApi> {

    private final Provider<Retrofit> retrofitProvider;

    public FeedMApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MApi get() {
        return provideMApi(retrofitProvider.get());
    }

    public static FeedMApiRetrofitModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
        return new FeedMApiRetrofitModule_ProvideFactory(retrofitProvider);
    }

    public static MApi provideMApi(Retrofit retrofit) {
        return Preconditions.checkNotNull(FeedMApiRetrofitModule.provideMApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
