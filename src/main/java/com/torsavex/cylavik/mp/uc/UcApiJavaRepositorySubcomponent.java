/*
 * Subcomponent with no modules that injects a UcApiJavaBaseRepository; its Builder follows the
 * AndroidInjector builder contract.
 */
package com.torsavex.cylavik.mp.uc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
    modules = {
    }
)
public interface UcApiJavaRepositorySubcomponent extends AndroidInjector<UcApiJavaBaseRepository> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<UcApiJavaBaseRepository> {

  }
}
