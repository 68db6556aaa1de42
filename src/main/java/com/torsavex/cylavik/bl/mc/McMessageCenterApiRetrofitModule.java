package com.torsavex.cylavik.bl.mc;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Provides the MessageCenterApi Retrofit service; the private constructor allows only static use.
 */
@dagger.Module
public final class McMessageCenterApiRetrofitModule {
    private McMessageCenterApiRetrofitModule() {
    }
    
    /**
     * 创建 {@link MessageCenterApi}
     */
    @Provides
    @Singleton
    public static final MessageCenterApi provideMessageCenterApi(@Named Retrofit retrofit) {
        // One proxy per graph because the method is @Singleton; the Retrofit instance is chosen by
        // the @Named qualifier.
        return retrofit.create(MessageCenterApi.class);
    }
}
