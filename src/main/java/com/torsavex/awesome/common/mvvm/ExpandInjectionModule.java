/*
 * An empty Dagger module that contributes no bindings to any component including it.
 */
package com.torsavex.awesome.common.mvvm;

import dagger.Module;

@Module
public abstract class ExpandInjectionModule {
}
