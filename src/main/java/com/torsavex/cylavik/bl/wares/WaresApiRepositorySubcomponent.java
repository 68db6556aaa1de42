/*
 * Dagger subcomponent that injects WaresApiBaseRepository instances through dagger.android's
 * AndroidInjector.
 */
package com.torsavex.cylavik.bl.wares;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface WaresApiRepositorySubcomponent extends AndroidInjector<WaresApiBaseRepository> {

    /**
     * Builder required by AndroidInjector to create this subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WaresApiBaseRepository> {
    }
}
