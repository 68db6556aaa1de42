/*
 * Dagger module providing one CloudApi per singleton scope, built by Retrofit from the interface's
 * annotations using the @Named Retrofit.
 */
package com.torsavex.cylavik.bl.customer.history;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class HistoryCloudApiRetrofitModule {

    private HistoryCloudApiRetrofitModule() {
    }

    @Provides
    @Singleton
    public static final CloudApi provideCloudApi(@Named Retrofit retrofit) {
        return retrofit.create(CloudApi.class);
    }

}
