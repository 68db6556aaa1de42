/*
 * Dagger module that provides a singleton-scoped MessageCenterApi, created by Retrofit from the
 * injected Retrofit instance.
 */
package com.cylavik.message;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class MessageMessageCenterApiRetrofitModule {

    @Singleton
    @Provides
    public static final MessageCenterApi provideMessageCenterApi(@Named Retrofit retrofit) {
        return retrofit.create(MessageCenterApi.class);
    }

}
