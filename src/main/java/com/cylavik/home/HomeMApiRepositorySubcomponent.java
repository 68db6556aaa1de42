/*
 * Dagger subcomponent that injects HomeMApiBaseRepository through the AndroidInjector contract and
 * is created via its nested Builder.
 */
package com.cylavik.home;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HomeMApiRepositorySubcomponent extends AndroidInjector<HomeMApiBaseRepository> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<HomeMApiBaseRepository> {
  }
}
