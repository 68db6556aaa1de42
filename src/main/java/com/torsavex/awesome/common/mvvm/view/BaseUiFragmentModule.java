/*
 * Empty Dagger module; the private constructor means it is never instantiated and it adds no
 * bindings.
 */
package com.torsavex.awesome.common.mvvm.view;

@dagger.Module
public abstract class BaseUiFragmentModule {

    private BaseUiFragmentModule() {}
}
