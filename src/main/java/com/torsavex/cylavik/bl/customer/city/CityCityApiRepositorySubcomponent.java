/*
 * Dagger subcomponent that injects a city repository; its builder takes the repository instance to
 * inject.
 */
package com.torsavex.cylavik.bl.customer.city;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CityCityApiRepositorySubcomponent extends AndroidInjector<CityCityApiBaseRepository> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CityCityApiBaseRepository> {
    }
}
