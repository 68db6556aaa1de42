/*
 * Dagger subcomponent whose builder produces an injector for CollectApiBaseRepository instances.
 */
package com.cylavik.collect;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CollectApiRepositorySubcomponent extends AndroidInjector<CollectApiBaseRepository> {
  abstract class Builder extends AndroidInjector.Builder<CollectApiBaseRepository> {}
}
