/*
 * Empty Dagger module whose private constructor prevents instantiation.
 */
package com.torsavex.cylavik.bls.push.qts;

@dagger.Module
public abstract class QtsQtsApiRepositoryModule {
    private QtsQtsApiRepositoryModule() {
    }
}
