/*
 * Dagger subcomponent whose builder, based on AndroidInjector.Builder, lets the graph fill a
 * CylavikCloudRepository that Dagger did not construct.
 */
package com.oblalor.android.network.retrofit;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Builds the injector for CylavikCloudRepository subclasses.
 */
@Subcomponent
public interface CylavikCloudRepositorySubcomponent extends AndroidInjector<CylavikCloudRepository> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CylavikCloudRepository>{}
}
