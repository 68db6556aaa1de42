/*
 * Dagger module with no bindings; the private constructor prevents any instances.
 */
package com.torsavex.beetle.mp.etl.toolkit.net;

@dagger.Module
public abstract class NetMockApiRepositoryModule {

    private NetMockApiRepositoryModule() {
    }
}
