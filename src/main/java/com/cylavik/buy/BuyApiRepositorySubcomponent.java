/*
 * Dagger subcomponent that injects members into a BuyApiBaseRepository, built through the nested
 * AndroidInjector builder.
 */
package com.cylavik.buy;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 买车 Repository Subcomponent
 **/
@Subcomponent
public interface BuyApiRepositorySubcomponent extends AndroidInjector<BuyApiBaseRepository> {

    abstract class Builder extends AndroidInjector.Builder<BuyApiBaseRepository> {
    }
}
