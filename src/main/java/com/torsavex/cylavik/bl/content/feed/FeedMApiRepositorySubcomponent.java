/*
 * Subcomponent whose injector, built through the nested Builder, performs member injection on
 * FeedMApiBaseRepository instances.
 */
package com.torsavex.cylavik.bl.content.feed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FeedMApiRepositorySubcomponent extends AndroidInjector<FeedMApiBaseRepository> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedMApiBaseRepository> {
    }
}
