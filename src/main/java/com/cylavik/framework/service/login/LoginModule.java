/*
 * Supplies the login Api as a singleton binding by asking Retrofit to build an implementation of
 * the Api interface.
 */
package com.cylavik.framework.service.login;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class LoginModule {

    @Provides
    @Singleton
    public static Api provideApi(Retrofit retrofit) {
        return retrofit.create(Api.class);
    }
}
