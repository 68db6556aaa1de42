/*
 * Dagger subcomponent that injects a GrowthAttributionApiBaseRepository. Its Builder, inherited
 * from AndroidInjector.Builder, takes the instance and then builds the injector.
 */
package com.torsavex.cylavik.bls.growth;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GrowthAttributionApiRepositorySubcomponent extends AndroidInjector<GrowthAttributionApiBaseRepository> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GrowthAttributionApiBaseRepository> {

    }
}
