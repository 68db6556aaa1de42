/*
 * Dagger subcomponent that injects an AbApiBaseRepository. Its Builder receives that instance as
 * the seed before the injector is built.
 */
package com.torsavex.cylavik.bls.page.ab;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AbApiRepositorySubcomponent extends AndroidInjector<AbApiBaseRepository> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AbApiBaseRepository> {

    }
}
