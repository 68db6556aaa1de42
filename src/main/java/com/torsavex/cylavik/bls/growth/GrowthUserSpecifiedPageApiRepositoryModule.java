/*
 * Dagger module that declares no bindings and, with its private constructor, cannot be
 * instantiated.
 */
package com.torsavex.cylavik.bls.growth;

@dagger.Module
public abstract class GrowthUserSpecifiedPageApiRepositoryModule {
    private GrowthUserSpecifiedPageApiRepositoryModule() {
    }
}
