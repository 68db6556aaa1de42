/*
 * Fills mApi and executor on a LiveroomMApiBaseRepository from two providers. injectMembers asks
 * each provider once per call and assigns the value directly, mApi first. The static methods set a
 * single field.
 */
package com.cylavik.liveroom;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class LiveroomMApiBaseRepository_MembersInjector implements MembersInjector<LiveroomMApiBaseRepository> {
    private Provider<MApi> mApiProvider;

    private Provider<ExecutorService> executorProvider;

    public LiveroomMApiBaseRepository_MembersInjector(Provider<MApi> mApiProvider, Provider<ExecutorService> executorProvider) {
        this.mApiProvider = mApiProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Assigns a protected field, and injectExecutor a package-private one, so this class must stay
     * in the repository's package.
     */
    public static void injectMApi(LiveroomMApiBaseRepository instance, MApi mApi) {
        instance.mApi = mApi;
    }

    public static void injectExecutor(LiveroomMApiBaseRepository instance, ExecutorService executor) {
        instance.executor = executor;
    }

    @Override
    public void injectMembers(LiveroomMApiBaseRepository instance) {
        injectMApi(instance, mApiProvider.get());
        injectExecutor(instance, executorProvider.get());
    }
}
