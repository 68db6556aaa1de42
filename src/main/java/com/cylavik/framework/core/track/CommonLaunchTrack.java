/*
 * Generic LAUNCH track that identifies a page only by its Activity class, with no page type and no
 * event id.
 */
package com.cylavik.framework.core.track;

import com.torsavex.awesome.growing.StatisticTrack;

/**
 * Main/Launch的简单实现
 *
 */
public class CommonLaunchTrack extends BaseStatisticTrack {


    public CommonLaunchTrack(Class activityPageClass) {
        // The class hashCode serves as the page hash and the fully qualified class name as the
        // page path. Every instance of the same Activity class therefore gets the same identity
        // within a process.
        super(StatisticTrack.StatisticTrackType.LAUNCH, null,
                activityPageClass.hashCode(), activityPageClass.getName());

    }

    @Override
    public String getEventId() {
        return null;
    }
}
