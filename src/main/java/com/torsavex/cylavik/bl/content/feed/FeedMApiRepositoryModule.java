/*
 * Module with no bindings; its private constructor blocks instantiation.
 */
package com.torsavex.cylavik.bl.content.feed;

import dagger.Module;

@Module
public abstract class FeedMApiRepositoryModule {

    private FeedMApiRepositoryModule() {
    }
}
