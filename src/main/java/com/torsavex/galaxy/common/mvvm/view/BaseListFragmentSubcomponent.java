/*
 * Dagger subcomponent whose builder produces the injector for BaseListFragment instances.
 */
package com.torsavex.galaxy.common.mvvm.view;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BaseListFragmentSubcomponent extends AndroidInjector<BaseListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseListFragment> {
    }
}
