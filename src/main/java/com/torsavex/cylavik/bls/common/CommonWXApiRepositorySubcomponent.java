/*
 * A Dagger subcomponent whose injector, built by the nested Builder, injects members into a
 * CommonWXApiBaseRepository.
 */
package com.torsavex.cylavik.bls.common;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CommonWXApiRepositorySubcomponent extends AndroidInjector<CommonWXApiBaseRepository> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CommonWXApiBaseRepository> {
    }
}
