/*
 * Supplies a LiveRoomApi to the injection graph: get() takes a Retrofit from the stored provider,
 * passes it to LiveroomLiveRoomApiRetrofitModule.provideLiveRoomApi and returns the result, never
 * null.
 */
package com.cylavik.liveroom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LiveroomLiveRoomApiRetrofitModule_ProvideFactory
        implements Factory<LiveRoomApi> {
    private final Provider<Retrofit> retrofitProvider;

    public LiveroomLiveRoomApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LiveRoomApi get() {
        return provideLiveRoomApi();
    }

    public LiveRoomApi provideLiveRoomApi() {
        // If the module method returns null, checkNotNull throws NullPointerException with this
        // message instead of passing null on.
        return Preconditions.checkNotNull(LiveroomLiveRoomApiRetrofitModule.provideLiveRoomApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveRoomApi> create(Provider<Retrofit> retrofitProvider) {
        return new LiveroomLiveRoomApiRetrofitModule_ProvideFactory(retrofitProvider);
    }
}
