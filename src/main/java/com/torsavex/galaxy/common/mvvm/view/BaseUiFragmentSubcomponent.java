/*
 * Dagger subcomponent that injects a BaseUiFragment, created through the nested AndroidInjector
 * builder.
 */
package com.torsavex.galaxy.common.mvvm.view;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BaseUiFragmentSubcomponent extends AndroidInjector<BaseUiFragment> {
    abstract class Builder extends AndroidInjector.Builder<BaseUiFragment>{}
}
