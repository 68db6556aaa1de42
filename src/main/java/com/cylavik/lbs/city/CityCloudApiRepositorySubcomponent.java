/*
 * Dagger subcomponent that declares an AndroidInjector for CityCloudApiBaseRepository, with an
 * abstract builder for Dagger to implement.
 */
package com.cylavik.lbs.city;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CityCloudApiRepositorySubcomponent extends AndroidInjector<CityCloudApiBaseRepository> {
    abstract class Builder extends AndroidInjector.Builder<CityCloudApiBaseRepository> {
    }
}
