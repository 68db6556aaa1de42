/*
 * Declares a Dagger subcomponent whose builder yields an AndroidInjector that performs member
 * injection on an LbsCloudApiBaseRepository.
 */
package com.torsavex.cylavik.mp.lbs;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LbsCloudApiRepositorySubcomponent extends AndroidInjector<LbsCloudApiBaseRepository> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LbsCloudApiBaseRepository> {}
}
