/*
 * A Dagger module that binds Mapi as a singleton; the named Retrofit instance creates it as an
 * interface implementation.
 */
package com.torsavex.cylavik.bls.feedback;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class FeedbackMapiRetrofitModule {
    private FeedbackMapiRetrofitModule(){

    }

    @Provides
    @Singleton
    public static final Mapi provideMapi(@Named Retrofit retrofit) {
        return retrofit.create(Mapi.class);
    }
}
