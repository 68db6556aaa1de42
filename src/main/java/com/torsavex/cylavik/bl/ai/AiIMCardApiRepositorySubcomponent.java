/*
 * Dagger subcomponent that injects members into an AiIMCardApiBaseRepository; its builder takes
 * the seed-and-build steps from AndroidInjector.Builder.
 */
package com.torsavex.cylavik.bl.ai;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AiIMCardApiRepositorySubcomponent extends AndroidInjector<AiIMCardApiBaseRepository> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AiIMCardApiBaseRepository> {
    }
}
