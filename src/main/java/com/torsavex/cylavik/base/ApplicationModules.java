/*
 * Dagger module class that declares no bindings.
 */
package com.torsavex.cylavik.base;

import dagger.Module;

@Module
public class ApplicationModules {
}
