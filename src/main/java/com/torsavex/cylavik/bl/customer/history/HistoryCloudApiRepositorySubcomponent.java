/*
 * Dagger subcomponent that injects a HistoryCloudApiBaseRepository through AndroidInjector; its
 * empty Builder receives the instance to inject.
 */
package com.torsavex.cylavik.bl.customer.history;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HistoryCloudApiRepositorySubcomponent extends AndroidInjector<HistoryCloudApiBaseRepository> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HistoryCloudApiBaseRepository> {

    }

}
