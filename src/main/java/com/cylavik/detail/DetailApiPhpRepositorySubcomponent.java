/*
 * Dagger subcomponent that injects members into a DetailApiPhpBaseRepository instance; its Builder
 * is the AndroidInjector builder for that type.
 */
package com.cylavik.detail;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DetailApiPhpRepositorySubcomponent extends AndroidInjector<DetailApiPhpBaseRepository> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DetailApiPhpBaseRepository> {
    }
}
