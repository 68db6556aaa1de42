package com.cylavik.liveroom;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent whose injector fills the fields of a LiveroomMApiBaseRepository; its Builder
 * follows AndroidInjector.Builder.
 */
@Subcomponent
public interface LiveroomMApiRepositorySubcomponent extends AndroidInjector<LiveroomMApiBaseRepository> {
    abstract class Builder extends AndroidInjector.Builder<LiveroomMApiBaseRepository> {
    }
}
