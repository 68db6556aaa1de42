/*
 * Dagger subcomponent whose injector fills a MineApiBaseRepository's fields, created through the
 * nested AndroidInjector builder.
 */
package com.cylavik.mine;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MineApiRepositorySubcomponent
    extends AndroidInjector<MineApiBaseRepository> {

    abstract class Builder extends AndroidInjector.Builder<MineApiBaseRepository> {
    }
}
