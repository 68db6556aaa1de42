/*
 * Subcomponent with no modules that injects a UcApiCloudBaseRepository; its Builder follows the
 * AndroidInjector builder contract.
 */
package com.torsavex.cylavik.mp.uc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
    modules = {
    }
)
public interface UcApiCloudRepositorySubcomponent extends AndroidInjector<UcApiCloudBaseRepository> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<UcApiCloudBaseRepository> {

  }
}
