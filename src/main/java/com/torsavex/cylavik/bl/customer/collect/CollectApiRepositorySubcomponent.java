/*
 * A Dagger subcomponent that injects CollectApiBaseRepository instances. Its Builder comes from
 * AndroidInjector.
 */
package com.torsavex.cylavik.bl.customer.collect;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CollectApiRepositorySubcomponent
    extends AndroidInjector<CollectApiBaseRepository> {
  abstract class Builder extends AndroidInjector.Builder<CollectApiBaseRepository> {
  }
}
