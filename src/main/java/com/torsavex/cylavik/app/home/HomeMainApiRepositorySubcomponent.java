/*
 * Dagger subcomponent that injects HomeMainApiBaseRepository instances; its Builder receives the
 * instance to inject.
 */
package com.torsavex.cylavik.app.home;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HomeMainApiRepositorySubcomponent extends AndroidInjector<HomeMainApiBaseRepository> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<HomeMainApiBaseRepository> {

  }
}
