/*
 * Declares a Dagger Android subcomponent whose injector fills a MineUcApiBaseRepository instance.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MineUcApiRepositorySubcomponent extends AndroidInjector<MineUcApiBaseRepository> {
  /**
   * The builder receives the repository instance that will be injected before the injector is
   * built.
   */
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<MineUcApiBaseRepository> {
  }
}
