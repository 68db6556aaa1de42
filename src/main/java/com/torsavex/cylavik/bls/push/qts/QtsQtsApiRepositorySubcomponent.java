/*
 * Dagger subcomponent that injects QtsQtsApiBaseRepository instances, built through the standard
 * AndroidInjector builder.
 */
package com.torsavex.cylavik.bls.push.qts;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface QtsQtsApiRepositorySubcomponent extends AndroidInjector<QtsQtsApiBaseRepository> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QtsQtsApiBaseRepository> {

    }
}
