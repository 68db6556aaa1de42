package com.oblalor.android.network.retrofit;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects the fields of a CylavikApiRepository instance.
 */
@Subcomponent
public interface CylavikRepositorySubcomponent extends AndroidInjector<CylavikApiRepository> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CylavikApiRepository> {

    }
}
