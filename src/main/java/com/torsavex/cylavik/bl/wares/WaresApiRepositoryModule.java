/*
 * Dagger module for repository bindings; it declares none.
 */
package com.torsavex.cylavik.bl.wares;

@dagger.Module
public abstract class WaresApiRepositoryModule {

    /**
     * The private constructor prevents instances.
     */
    private WaresApiRepositoryModule() {
    }
}
