/*
 * Dagger subcomponent that injects an AdApiBaseRepository through AndroidInjector, created via the
 * nested Builder that Dagger implements.
 */
package com.torsavex.cylavik.app.ad;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AdApiRepositorySubcomponent extends AndroidInjector<AdApiBaseRepository> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AdApiBaseRepository> { }
}
