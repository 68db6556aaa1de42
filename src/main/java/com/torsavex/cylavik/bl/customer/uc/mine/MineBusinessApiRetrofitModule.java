/*
 * Dagger module that binds BusinessApi as a singleton, built by Retrofit.create as a proxy.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public final class MineBusinessApiRetrofitModule {

    private MineBusinessApiRetrofitModule() {

    }

    @Provides
    @Singleton
    public static final BusinessApi provideBusinessApi(@Named Retrofit retrofit) {
        return retrofit.create(BusinessApi.class);
    }
}
