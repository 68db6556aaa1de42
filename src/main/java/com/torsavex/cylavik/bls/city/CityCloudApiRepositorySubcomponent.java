/*
 * Subcomponent that injects the CloudApi and executor fields of a CityCloudApiBaseRepository,
 * built through the AndroidInjector builder declared inside it.
 */
package com.torsavex.cylavik.bls.city;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CityCloudApiRepositorySubcomponent extends AndroidInjector<CityCloudApiBaseRepository> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CityCloudApiBaseRepository> {}
}
