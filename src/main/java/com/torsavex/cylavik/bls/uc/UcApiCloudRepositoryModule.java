/*
 * Empty Dagger module: it declares no bindings, and its private constructor stops instantiation.
 */
package com.torsavex.cylavik.bls.uc;

@dagger.Module
public abstract class UcApiCloudRepositoryModule {

    private UcApiCloudRepositoryModule() {

    }
}
