/*
 * Empty Dagger module: it adds no bindings, and its private constructor blocks creating or
 * subclassing it.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import dagger.Module;

@Module
public abstract class MineCloudApiRepositoryModule {

    private MineCloudApiRepositoryModule() {

    }
}
