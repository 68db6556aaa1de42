/*
 * Dagger module with no bindings; the private constructor blocks instantiation.
 */
package com.torsavex.cylavik.bl.ai;

@dagger.Module
public abstract class AiIMCardApiRepositoryModule {
    private AiIMCardApiRepositoryModule() {
    }
}
