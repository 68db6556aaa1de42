/*
 * A Dagger subcomponent that injects a CopypasswordMApiBaseRepository; its Builder follows
 * AndroidInjector.Builder, taking the instance to inject.
 */
package com.torsavex.beetle.mp.cbl.copypassword;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CopypasswordMApiRepositorySubcomponent extends AndroidInjector<CopypasswordMApiBaseRepository>{
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CopypasswordMApiBaseRepository> {
    }
}
