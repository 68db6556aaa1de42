/*
 * Dagger subcomponent whose AndroidInjector fills a MineCloudApiBaseRepository's fields; its
 * Builder takes the instance through seedInstance, then builds.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface MineCloudApiRepositorySubcomponent extends AndroidInjector<MineCloudApiBaseRepository> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MineCloudApiBaseRepository> {}
}
