/*
 * Declares an injector subcomponent for RetrofitMApiBaseRepository, whose abstract Builder extends
 * AndroidInjector.Builder for that same type.
 */
package com.oblalor.android.network.retrofit;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RetrofitMApiRepositorySubcomponent extends AndroidInjector<RetrofitMApiBaseRepository> {
    abstract class Builder extends AndroidInjector.Builder<RetrofitMApiBaseRepository> {
    }
}
