package com.torsavex.cylavik.bl.mc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects a McMessageCenterApiBaseRepository through the AndroidInjector builder
 * protocol.
 */
@Subcomponent
public interface McMessageCenterApiRepositorySubcomponent extends AndroidInjector<McMessageCenterApiBaseRepository> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<McMessageCenterApiBaseRepository> {
  }
}
