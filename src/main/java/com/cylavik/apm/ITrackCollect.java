package com.cylavik.apm;

import com.cylavik.apm.track.BaseTrack;

/**
 * Collects APM tracks: stores them by app start time and uploads the stored batches.
 */
public interface ITrackCollect {

    void addTrack(BaseTrack track);

    void saveTrackCache(BaseTrack track, long appStartTime);

    void removeTrackCaches();

    int removeTrackCaches(long appStartTime);

    void upload();
}
