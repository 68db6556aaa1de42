/*
 * Lets dagger inject a NetworkApiBaseRepository through AndroidInjector; the nested Builder is
 * what dagger uses to create this subcomponent.
 */
package com.torsavex.beetle.mp.cbl.ai.network;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent used to inject NetworkApiBaseRepository instances.
 */
@Subcomponent
public interface NetworkApiRepositorySubcomponent extends AndroidInjector<NetworkApiBaseRepository> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NetworkApiBaseRepository> {
    }
}
