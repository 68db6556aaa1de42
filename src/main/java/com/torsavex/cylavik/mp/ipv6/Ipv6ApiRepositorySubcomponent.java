/*
 * Declares a Dagger subcomponent whose builder yields an AndroidInjector for Ipv6ApiBaseRepository
 * instances.
 */
package com.torsavex.cylavik.mp.ipv6;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface Ipv6ApiRepositorySubcomponent extends AndroidInjector<Ipv6ApiBaseRepository> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<Ipv6ApiBaseRepository> {}
}
