/*
 * Dagger subcomponent whose builder produces an injector that fills GzImRepository's injected
 * fields.
 */
package com.oblalor.android.network.retrofit;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GzImRepositorySubcomponent extends AndroidInjector<GzImRepository> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GzImRepository> {

    }
}
