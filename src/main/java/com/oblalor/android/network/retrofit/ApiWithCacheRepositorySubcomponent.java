/*
 * Declares a Dagger subcomponent and its builder, which inject the members of an
 * ApiWithCacheRepository.
 */
package com.oblalor.android.network.retrofit;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ApiWithCacheRepositorySubcomponent
    extends AndroidInjector<ApiWithCacheRepository> {

  abstract class Builder
      extends AndroidInjector.Builder<ApiWithCacheRepository> {

  }
}
