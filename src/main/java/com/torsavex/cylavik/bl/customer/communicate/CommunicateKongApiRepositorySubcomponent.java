/*
 * Dagger subcomponent that injects CommunicateKongApiBaseRepository through AndroidInjector. Its
 * builder is empty and inherits AndroidInjector.Builder.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CommunicateKongApiRepositorySubcomponent extends AndroidInjector<CommunicateKongApiBaseRepository> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CommunicateKongApiBaseRepository> {

    }
}
