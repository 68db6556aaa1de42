/*
 * Dagger subcomponent that injects StartupApiBaseRepository instances through the AndroidInjector
 * contract.
 */
package com.cylavik.startup;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StartupApiRepositorySubcomponent extends AndroidInjector<StartupApiBaseRepository> {
  /**
   * The builder receives the repository instance to inject before the subcomponent is built.
   */
  @Subcomponent.Builder
  public abstract static class Builder extends AndroidInjector.Builder<StartupApiBaseRepository> {
  }
}
