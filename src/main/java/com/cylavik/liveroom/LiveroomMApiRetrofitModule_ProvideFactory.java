/*
 * Supplies an MApi to the injection graph: get() takes a Retrofit from the provider, passes it to
 * LiveroomMApiRetrofitModule.provideMApi and returns the result.
 */
package com.cylavik.liveroom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LiveroomMApiRetrofitModule_ProvideFactory
        implements Factory<MApi> {
    private final Provider<Retrofit> retrofitProvider;

    public LiveroomMApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MApi get() {
        return provideMApi();
    }

    public MApi provideMApi() {
        // checkNotNull throws NullPointerException with this message if provideMApi returns null.
        return Preconditions.checkNotNull(LiveroomMApiRetrofitModule.provideMApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MApi> create(Provider<Retrofit> retrofitProvider) {
        return new LiveroomMApiRetrofitModule_ProvideFactory(retrofitProvider);
    }
}
