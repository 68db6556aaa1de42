/*
 * Dagger subcomponent that injects a BaseUiFragment; its builder takes the fragment through
 * AndroidInjector's seed step.
 */
package com.torsavex.awesome.common.mvvm.view;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BaseUiFragmentSubcomponent extends AndroidInjector<BaseUiFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseUiFragment> {}
}
