/*
 * Installs CityCloudApiRepositorySubcomponent into whichever component includes this module.
 */
package com.torsavex.cylavik.bls.city;

@dagger.Module(subcomponents = {CityCloudApiRepositorySubcomponent.class})
public abstract class CityCloudApiRepositoryModule {
    private CityCloudApiRepositoryModule(){

    }
}
