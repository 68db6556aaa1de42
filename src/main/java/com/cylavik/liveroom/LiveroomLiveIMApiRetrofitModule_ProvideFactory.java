/*
 * Supplies a LiveIMApi to the injection graph: get() takes a Retrofit from the stored provider,
 * passes it to LiveroomLiveIMApiRetrofitModule's provider method and returns the result, never
 * null.
 */
package com.cylavik.liveroom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LiveroomLiveIMApiRetrofitModule_ProvideFactory
        implements Factory<LiveIMApi> {
    private final Provider<Retrofit> retrofitProvider;

    public LiveroomLiveIMApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LiveIMApi get() {
        return provideLiveIMApi();
    }

    public LiveIMApi provideLiveIMApi() {
        // checkNotNull throws NullPointerException with this message if the module method returns
        // null, so callers never see a null api.
        return Preconditions.checkNotNull(LiveroomLiveIMApiRetrofitModule.provideLiveImApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveIMApi> create(Provider<Retrofit> retrofitProvider) {
        return new LiveroomLiveIMApiRetrofitModule_ProvideFactory(retrofitProvider);
    }
}
