/*
 * An empty Dagger module whose private constructor means it cannot be instantiated.
 */
package com.torsavex.cylavik.bls.common;

@dagger.Module
public abstract class CommonWXApiRepositoryModule {
    private CommonWXApiRepositoryModule() {}
}
