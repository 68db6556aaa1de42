/*
 * Dagger subcomponent whose AndroidInjector fills a MineBusinessApiBaseRepository's fields; its
 * Builder receives the instance through seedInstance before build.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface MineBusinessApiRepositorySubcomponent extends AndroidInjector<MineBusinessApiBaseRepository> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MineBusinessApiBaseRepository> {}
}
