/*
 * Supplies a singleton-scoped ShortLinkApi that the named Retrofit instance builds from the
 * interface; the private constructor blocks instances.
 */
package com.torsavex.cylavik.app.shell.shortlink;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class ShortlinkShortLinkApiRetrofitModule {
    private ShortlinkShortLinkApiRetrofitModule() {
    }

    @Provides
    @Singleton
    public static final ShortLinkApi provideShortLinkApi(@Named Retrofit retrofit) {
        return retrofit.create(ShortLinkApi.class);
    }
}
