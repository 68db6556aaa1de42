/*
 * Declares a Dagger subcomponent that injects a SearchApiBaseRepository, built through an
 * AndroidInjector.Builder subclass.
 */
package com.cylavik.search;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SearchApiRepositorySubcomponent extends AndroidInjector<SearchApiBaseRepository> {
    abstract class Builder extends AndroidInjector.Builder<SearchApiBaseRepository> {

    }
}
