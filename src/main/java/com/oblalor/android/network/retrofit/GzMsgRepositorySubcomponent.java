/*
 * Declares a Dagger subcomponent and its builder, which inject the members of a GzMsgRepository.
 */
package com.oblalor.android.network.retrofit;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GzMsgRepositorySubcomponent extends AndroidInjector<GzMsgRepository> {

  abstract class Builder
      extends AndroidInjector.Builder<GzMsgRepository> {

  }
}
