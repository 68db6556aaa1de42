/*
 * Dagger subcomponent that injects CommunicateIMApiBaseRepository instances through
 * AndroidInjector. Its builder is empty and inherits everything from AndroidInjector.Builder.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CommunicateIMApiRepositorySubcomponent extends AndroidInjector<CommunicateIMApiBaseRepository> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CommunicateIMApiBaseRepository> {

    }
}
