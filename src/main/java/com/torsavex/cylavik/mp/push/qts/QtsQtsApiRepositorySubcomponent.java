/*
 * Declares a Dagger subcomponent that injects QtsQtsApiBaseRepository instances through
 * AndroidInjector, together with its builder.
 */
package com.torsavex.cylavik.mp.push.qts;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface QtsQtsApiRepositorySubcomponent extends AndroidInjector<QtsQtsApiBaseRepository> {
    @Subcomponent.Builder
    abstract public static class Builder extends AndroidInjector.Builder<QtsQtsApiBaseRepository> {
    }
}
