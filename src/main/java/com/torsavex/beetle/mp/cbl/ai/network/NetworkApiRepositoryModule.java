/*
 * Dagger module with no bindings; the private constructor blocks instantiation.
 */
package com.torsavex.beetle.mp.cbl.ai.network;

@dagger.Module
public abstract class NetworkApiRepositoryModule {
    private NetworkApiRepositoryModule() {
    }
}
