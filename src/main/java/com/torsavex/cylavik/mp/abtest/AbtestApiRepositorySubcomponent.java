/*
 * Dagger subcomponent that injects members into an AbtestApiBaseRepository; its Builder binds the
 * instance to be injected.
 */
package com.torsavex.cylavik.mp.abtest;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AbtestApiRepositorySubcomponent extends AndroidInjector<AbtestApiBaseRepository> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<AbtestApiBaseRepository> {
  }
}
