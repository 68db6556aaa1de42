/*
 * Declares a Dagger subcomponent and its builder, which inject the members of an MApiRepository.
 */
package com.oblalor.android.network.retrofit;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MApiRepositorySubcomponent extends AndroidInjector<MApiRepository> {

  abstract class Builder
      extends AndroidInjector.Builder<MApiRepository> {

  }
}
