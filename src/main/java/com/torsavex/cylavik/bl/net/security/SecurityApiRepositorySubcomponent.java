/*
 * Subcomponent that injects SecurityApiBaseRepository instances, with a Builder based on
 * AndroidInjector.Builder for creating it.
 */
package com.torsavex.cylavik.bl.net.security;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SecurityApiRepositorySubcomponent extends AndroidInjector<SecurityApiBaseRepository> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SecurityApiBaseRepository> {
    }
}
