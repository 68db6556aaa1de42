/*
 * Dagger subcomponent that injects NetMockApiBaseRepository instances as an AndroidInjector and is
 * created through its Builder.
 */
package com.torsavex.beetle.mp.etl.toolkit.net;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public abstract interface NetMockApiRepositorySubcomponent extends AndroidInjector<NetMockApiBaseRepository> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NetMockApiBaseRepository> {
    }
}
