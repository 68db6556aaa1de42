/*
 * Fills the two injected fields of a FeedMApiBaseRepository: each injectMembers call takes one
 * value from each provider and assigns the API before the executor. The static helpers set one
 * field directly without providers and rely on sharing the package, because executor is
 * package-private.
 */
package com.torsavex.cylavik.bl.content.feed;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class FeedMApiBaseRepository_MembersInjector implements MembersInjector<FeedMApiBaseRepository> {
    private final Provider<MApi> mApiProvider;
    private final Provider<ExecutorService> executorProvider;

    public FeedMApiBaseRepository_MembersInjector(Provider<MApi> mApiProvider, Provider<ExecutorService> executorProvider) {
        this.mApiProvider = mApiProvider;
        this.executorProvider = executorProvider;
    }


    @Override
    public void injectMembers(FeedMApiBaseRepository instance) {
        injectApi(instance, mApiProvider.get());
        injectExecutor(instance, executorProvider.get());

    }

    public static void injectApi(FeedMApiBaseRepository instance, MApi mApi) {
        instance.api = mApi;
    }

    public static void injectExecutor(FeedMApiBaseRepository instance, ExecutorService executor) {
        instance.executor = executor;
    }
}
