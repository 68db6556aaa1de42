package com.oblalor.android.network.retrofit;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Lets the dagger-android injector set up CylavikApiWithCacheRepository instances it did not
 * construct itself.
 */
@Subcomponent
public interface CylavikApiWithCacheRepositorySubcomponent extends AndroidInjector<CylavikApiWithCacheRepository> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CylavikApiWithCacheRepository>{}
}
