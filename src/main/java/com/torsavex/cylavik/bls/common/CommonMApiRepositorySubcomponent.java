/*
 * A Dagger subcomponent whose injector, built by the nested Builder, injects members into a
 * CommonMApiBaseRepository.
 */
package com.torsavex.cylavik.bls.common;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CommonMApiRepositorySubcomponent extends AndroidInjector<CommonMApiBaseRepository> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CommonMApiBaseRepository> {
    }
}
