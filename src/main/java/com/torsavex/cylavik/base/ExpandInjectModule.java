/*
 * Abstract Dagger module that declares no bindings or injector contributions.
 */
package com.torsavex.cylavik.base;

import dagger.Module;

@Module
public abstract class ExpandInjectModule {

}
