/*
 * Dagger subcomponent whose Builder yields an AndroidInjector that performs member injection on
 * CityApiBaseRepository instances.
 */
package com.cylavik.lbs.city;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CityApiRepositorySubcomponent extends AndroidInjector<CityApiBaseRepository> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CityApiBaseRepository> {
    }
}
