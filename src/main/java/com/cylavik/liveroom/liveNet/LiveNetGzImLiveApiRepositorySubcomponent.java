/*
 * Dagger subcomponent that injects LiveNetGzImLiveApiBaseRepository instances through the
 * AndroidInjector builder contract.
 */
package com.cylavik.liveroom.liveNet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LiveNetGzImLiveApiRepositorySubcomponent extends AndroidInjector<LiveNetGzImLiveApiBaseRepository> {
    abstract class Builder extends AndroidInjector.Builder<LiveNetGzImLiveApiBaseRepository> {
    }
}
