/*
 * Provides one MApi per component, built by Retrofit.create from the named Retrofit; the private
 * constructor leaves only the static provider.
 */
package com.torsavex.beetle.mp.cbl.copypassword;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class CopypasswordMApiRetrofitModule {

  private CopypasswordMApiRetrofitModule() {
  }

  @Singleton
  @Provides
  public static final MApi provideMApi(@Named Retrofit retrofit){
    return retrofit.create(MApi.class);
  }
}
