/*
 * Fills the two injected fields of a LiveroomLiveRoomApiBaseRepository from providers.
 * injectMembers asks each provider once per call and writes the value straight into the field,
 * liveRoomApi first and executor second. The static inject methods set one field on its own.
 */
package com.cylavik.liveroom;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class LiveroomLiveRoomApiBaseRepository_MembersInjector implements MembersInjector<LiveroomLiveRoomApiBaseRepository> {
    private Provider<LiveRoomApi> liveRoomApiProvider;

    private Provider<ExecutorService> executorProvider;

    public LiveroomLiveRoomApiBaseRepository_MembersInjector(Provider<LiveRoomApi> liveRoomApiProvider, Provider<ExecutorService> executorProvider) {
        this.liveRoomApiProvider = liveRoomApiProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Writes a protected field directly, and injectExecutor writes a package-private one, so this
     * class must stay in the repository's package.
     */
    public static void injectLiveRoomApi(LiveroomLiveRoomApiBaseRepository instance, LiveRoomApi liveRoomApi) {
        instance.liveRoomApi = liveRoomApi;
    }

    public static void injectExecutor(LiveroomLiveRoomApiBaseRepository instance, ExecutorService executor) {
        instance.executor = executor;
    }

    @Override
    public void injectMembers(LiveroomLiveRoomApiBaseRepository instance) {
        // A provider may build a new value on each get(), so each injectMembers call can give the
        // instance fresh objects.
        injectLiveRoomApi(instance, liveRoomApiProvider.get());
        injectExecutor(instance, executorProvider.get());
    }
}
