/*
 * Dagger subcomponent that injects LiveNetApiBaseRepository instances through the AndroidInjector
 * builder contract.
 */
package com.cylavik.liveroom.liveNet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LiveNetApiRepositorySubcomponent extends AndroidInjector<LiveNetApiBaseRepository> {
    abstract class Builder extends AndroidInjector.Builder<LiveNetApiBaseRepository> {
    }
}
