/*
 * Dagger subcomponent that injects the members of a SearchApiBaseRepository through the
 * AndroidInjector contract.
 */
package com.torsavex.cylavik.bl.wares.search;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 搜索接口
 */

@Subcomponent
public interface SearchApiRepositorySubcomponent extends AndroidInjector<SearchApiBaseRepository> {
    /**
     * Builder required by AndroidInjector.Builder to create this subcomponent for a given
     * repository instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchApiBaseRepository> {
    }
}
