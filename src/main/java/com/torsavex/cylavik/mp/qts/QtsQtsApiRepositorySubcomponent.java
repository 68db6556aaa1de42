/*
 * Declares a Dagger subcomponent whose injector and builder supply QtsQtsApiBaseRepository
 * instances with their injected fields.
 */
package com.torsavex.cylavik.mp.qts;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface QtsQtsApiRepositorySubcomponent extends AndroidInjector<QtsQtsApiBaseRepository> {
  abstract class Builder extends AndroidInjector.Builder<QtsQtsApiBaseRepository> {}
}
