/*
 * Empty Dagger module that declares no bindings and cannot be instantiated.
 */
package com.torsavex.cylavik.bls.growth;

@dagger.Module
public abstract class GrowthAttributionApiRepositoryModule {

    private GrowthAttributionApiRepositoryModule() {
    }

}
