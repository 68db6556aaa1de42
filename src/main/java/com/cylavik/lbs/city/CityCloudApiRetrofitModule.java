/*
 * Dagger module that builds the CloudApi implementation from an injected @Named Retrofit and
 * scopes it as a singleton in its component.
 */
package com.cylavik.lbs.city;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class CityCloudApiRetrofitModule {
    @Provides
    @Singleton
    public static final CloudApi provideCloudApi(@Named final Retrofit retrofit){
        return retrofit.create(CloudApi.class);
    }
}
