/*
 * Dagger module that supplies UcApi by creating a Retrofit interface proxy from a named Retrofit
 * instance.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class MineUcApiRetrofitModule {
    private MineUcApiRetrofitModule() {
    }
    
    /**
     * 创建 {@link UcApi}
     */
    @Provides
    @Singleton
    public static final UcApi provideUcApi(@Named Retrofit retrofit) {
        // Marked @Singleton, so within its component this proxy is created once and reused.
        return retrofit.create(UcApi.class);
    }
}
