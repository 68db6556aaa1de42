/*
 * Empty Dagger module; the private constructor prevents instances and it declares no bindings.
 */
package com.torsavex.cylavik.app.home;

import dagger.Module;

@Module
public abstract class HomeMainApiRepositoryModule {

  private HomeMainApiRepositoryModule(){}
}
