/*
 * Subcomponent that injects GrowthUserSpecifiedPageApiBaseRepository instances, with a builder
 * derived from AndroidInjector.Builder.
 */
package com.torsavex.cylavik.mp.growth;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GrowthUserSpecifiedPageApiRepositorySubcomponent
        extends AndroidInjector<GrowthUserSpecifiedPageApiBaseRepository> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GrowthUserSpecifiedPageApiBaseRepository> {

    }
}
