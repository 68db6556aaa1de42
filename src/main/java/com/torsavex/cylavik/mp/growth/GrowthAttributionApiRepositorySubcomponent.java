/*
 * Dagger subcomponent whose builder creates injectors for GrowthAttributionApiBaseRepository
 * instances.
 */
package com.torsavex.cylavik.mp.growth;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GrowthAttributionApiRepositorySubcomponent extends AndroidInjector<GrowthAttributionApiBaseRepository> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GrowthAttributionApiBaseRepository> {
    }
}
