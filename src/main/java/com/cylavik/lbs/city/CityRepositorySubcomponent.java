/*
 * Dagger subcomponent that injects the fields of a CityBaseRepository instance; its Builder takes
 * that instance before build.
 */
package com.cylavik.lbs.city;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CityRepositorySubcomponent extends AndroidInjector<CityBaseRepository> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CityBaseRepository> {}
}
