/*
 * A Dagger subcomponent whose injector fills the injected members of a FeedbackMapiBaseRepository,
 * built through the nested Builder.
 */
package com.torsavex.cylavik.bls.feedback;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FeedbackMapiRepositorySubcomponent extends AndroidInjector<FeedbackMapiBaseRepository> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedbackMapiBaseRepository> {
    }

}
