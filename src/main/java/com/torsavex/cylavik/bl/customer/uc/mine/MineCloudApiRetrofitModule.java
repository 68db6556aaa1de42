/*
 * Dagger module that binds CloudApi as a singleton, built by Retrofit.create as a proxy.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public final class MineCloudApiRetrofitModule {

    private MineCloudApiRetrofitModule() {

    }

    @Provides
    @Singleton
    public static final CloudApi provideCloudApi(@Named Retrofit retrofit) {
        return retrofit.create(CloudApi.class);
    }

}
