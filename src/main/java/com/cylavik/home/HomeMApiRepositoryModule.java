/*
 * Empty Dagger module with a private constructor; it declares no bindings.
 */
package com.cylavik.home;

import dagger.Module;

@Module
public abstract class HomeMApiRepositoryModule {

    private HomeMApiRepositoryModule() {
    }
}
