/*
 * Empty Dagger module that contributes no bindings; the private constructor blocks instantiation.
 */
package com.torsavex.cylavik.bls.page.ab;

@dagger.Module
public abstract class AbApiRepositoryModule {
    private AbApiRepositoryModule() {
    }
}
