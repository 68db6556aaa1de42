/*
 * Dagger subcomponent that injects the fields of a StartupBaseRepository instance; its Builder
 * takes that instance before build.
 */
package com.cylavik.startup;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StartupRepositorySubcomponent extends AndroidInjector<StartupBaseRepository> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StartupBaseRepository> {}
}
