/*
 * Dagger subcomponent that injects the fields of a WuxianFreeRepository through its nested
 * AndroidInjector builder.
 */
package com.oblalor.android.network.retrofit;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface WuxianFreeRepositorySubcomponent extends AndroidInjector<WuxianFreeRepository> {

    abstract class Builder extends AndroidInjector.Builder<WuxianFreeRepository>{}
}
