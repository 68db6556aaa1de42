/*
 * Subcomponent with no modules that injects a UcApiWuxianBaseRepository; its Builder follows the
 * AndroidInjector builder contract.
 */
package com.torsavex.cylavik.mp.uc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
    modules = {
    }
)
public interface UcApiWuxianRepositorySubcomponent extends AndroidInjector<UcApiWuxianBaseRepository> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<UcApiWuxianBaseRepository> {

  }
}
