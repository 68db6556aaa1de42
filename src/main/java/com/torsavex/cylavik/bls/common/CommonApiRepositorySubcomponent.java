/*
 * Dagger subcomponent that injects members into a CommonApiBaseRepository; it is created through
 * its nested Builder.
 */
package com.torsavex.cylavik.bls.common;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CommonApiRepositorySubcomponent extends AndroidInjector<CommonApiBaseRepository> {
    abstract class Builder extends AndroidInjector.Builder<CommonApiBaseRepository> {}
}
