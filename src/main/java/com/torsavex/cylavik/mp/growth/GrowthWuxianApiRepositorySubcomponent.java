/*
 * Dagger subcomponent that injects GrowthWuxianApiBaseRepository instances, built through a
 * builder taken from AndroidInjector.Builder.
 */
package com.torsavex.cylavik.mp.growth;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GrowthWuxianApiRepositorySubcomponent extends AndroidInjector<GrowthWuxianApiBaseRepository> {
    abstract class Builder extends AndroidInjector.Builder<GrowthWuxianApiBaseRepository> {
    }
}
