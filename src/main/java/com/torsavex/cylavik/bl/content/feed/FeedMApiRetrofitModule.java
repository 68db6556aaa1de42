/*
 * Supplies a singleton-scoped MApi that Retrofit creates from the MApi interface, so the component
 * shares one API instance.
 */
package com.torsavex.cylavik.bl.content.feed;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public final class FeedMApiRetrofitModule {

    private FeedMApiRetrofitModule() {
    }

    @Singleton
    @Provides
    public static final MApi provideMApi(@Named Retrofit retrofit) {
        return retrofit.create(MApi.class);
    }
}
