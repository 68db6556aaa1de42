package com.oblalor.android.network.retrofit;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that fills api and executorService on a NewCylavikRepository.
 */
@Subcomponent
public interface NewCylavikRepositorySubcomponent extends AndroidInjector<NewCylavikRepository> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewCylavikRepository> {

    }
}
