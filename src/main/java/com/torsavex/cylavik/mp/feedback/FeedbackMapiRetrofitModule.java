/*
 * Builds the Mapi implementation with Retrofit.create from the @Named Retrofit, once per singleton
 * scope.
 */
package com.torsavex.cylavik.mp.feedback;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class FeedbackMapiRetrofitModule {
  @Singleton
  @Provides
  public static final Mapi provideMapi(@Named Retrofit retrofit) {
    return retrofit.create(Mapi.class);
  }
}
