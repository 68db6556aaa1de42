/*
 * Its Builder follows AndroidInjector.Builder: a repository is given as the seed, and build()
 * yields an injector whose inject(instance) sets the api and executor fields.
 */
package com.torsavex.cylavik.app.shell;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent used to inject ShellApiBaseRepository instances.
 */
@Subcomponent
public interface ShellApiRepositorySubcomponent extends AndroidInjector<ShellApiBaseRepository> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShellApiBaseRepository> {
    }
}
