/*
 * Dagger subcomponent that injects UcApiCloudBaseRepository instances, with a builder taken from
 * AndroidInjector.Builder for that type.
 */
package com.torsavex.cylavik.bls.uc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UcApiCloudRepositorySubcomponent extends AndroidInjector<UcApiCloudBaseRepository> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UcApiCloudBaseRepository> {

    }

}
