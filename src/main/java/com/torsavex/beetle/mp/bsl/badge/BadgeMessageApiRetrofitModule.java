package com.torsavex.beetle.mp.bsl.badge;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
/**
 * provides the MessageApi Retrofit service
 */
public final class BadgeMessageApiRetrofitModule {

    /**
     * 构造方法私有化
     */
    private BadgeMessageApiRetrofitModule(){};

    @Provides
    @Singleton
    public static final MessageApi provideMessageApi(@Named Retrofit retrofit) {
        return retrofit.create(MessageApi.class);
    }
}
