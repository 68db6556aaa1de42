/*
 * Dagger subcomponent that injects GrowthUserSpecifiedPageApiBaseRepository instances, created
 * through the nested AndroidInjector builder.
 */
package com.torsavex.cylavik.bls.growth;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GrowthUserSpecifiedPageApiRepositorySubcomponent extends AndroidInjector<GrowthUserSpecifiedPageApiBaseRepository>{
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GrowthUserSpecifiedPageApiBaseRepository> {}
}
