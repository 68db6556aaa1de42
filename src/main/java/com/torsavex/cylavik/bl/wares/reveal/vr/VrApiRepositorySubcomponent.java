/*
 * Declares an injector subcomponent for VrApiBaseRepository, built through AndroidInjector's
 * abstract Builder.
 */
package com.torsavex.cylavik.bl.wares.reveal.vr;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface VrApiRepositorySubcomponent
    extends AndroidInjector<VrApiBaseRepository> {
  abstract class Builder extends
      AndroidInjector.Builder<VrApiBaseRepository> {}
}
