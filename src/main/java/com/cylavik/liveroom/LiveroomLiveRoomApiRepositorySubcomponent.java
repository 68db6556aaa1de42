/*
 * Subcomponent whose injector fills the fields of a LiveroomLiveRoomApiBaseRepository; its Builder
 * follows AndroidInjector.Builder.
 */
package com.cylavik.liveroom;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LiveroomLiveRoomApiRepositorySubcomponent extends AndroidInjector<LiveroomLiveRoomApiBaseRepository> {
    abstract class Builder extends AndroidInjector.Builder<LiveroomLiveRoomApiBaseRepository> {
    }
}
