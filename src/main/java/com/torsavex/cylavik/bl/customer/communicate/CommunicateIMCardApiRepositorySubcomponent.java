/*
 * Dagger subcomponent for injecting CommunicateIMCardApiBaseRepository instances via
 * AndroidInjector. Its builder adds nothing to AndroidInjector.Builder.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CommunicateIMCardApiRepositorySubcomponent extends AndroidInjector<CommunicateIMCardApiBaseRepository> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CommunicateIMCardApiBaseRepository> {

    }
}
