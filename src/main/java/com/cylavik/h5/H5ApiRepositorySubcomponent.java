/*
 * Dagger subcomponent that injects the api and executor fields of an H5ApiBaseRepository.
 */
package com.cylavik.h5;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface H5ApiRepositorySubcomponent extends AndroidInjector<H5ApiBaseRepository> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<H5ApiBaseRepository> {
    }
}
