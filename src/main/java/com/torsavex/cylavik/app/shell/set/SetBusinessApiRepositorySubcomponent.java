/*
 * Dagger subcomponent that injects SetBusinessApiBaseRepository instances, with its builder based
 * on AndroidInjector.Builder.
 */
package com.torsavex.cylavik.app.shell.set;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SetBusinessApiRepositorySubcomponent extends AndroidInjector<SetBusinessApiBaseRepository> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SetBusinessApiBaseRepository> {

    }
}
