/*
 * Declares a Dagger subcomponent and its builder, which inject the members of a
 * GzBusinessRepository.
 */
package com.oblalor.android.network.retrofit;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GzBusinessRepositorySubcomponent
    extends AndroidInjector<GzBusinessRepository> {

  abstract class Builder
      extends AndroidInjector.Builder<GzBusinessRepository> {

  }
}
