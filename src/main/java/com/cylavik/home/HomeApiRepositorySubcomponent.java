/*
 * Dagger subcomponent that injects HomeApiBaseRepository, with a Builder taken from
 * AndroidInjector.Builder.
 */
package com.cylavik.home;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HomeApiRepositorySubcomponent extends AndroidInjector<HomeApiBaseRepository> {
  abstract class Builder extends AndroidInjector.Builder<HomeApiBaseRepository> {
  }
}
