/*
 * Builds a show track for any page class, tagged with a caller-chosen page type and carrying no
 * event ID.
 */
package com.oblalor.android.statistic.track.common;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class CommonShowTrack extends BaseStatisticTrack {

    public CommonShowTrack(PageType pageType, Class<?> clazz) {
        // Defaults the track type to SHOW; the three-argument constructor accepts any other type.
        this(StatisticTrack.StatisticTrackType.SHOW, pageType, clazz);
    }

    public CommonShowTrack(StatisticTrack.StatisticTrackType trackType, PageType pageType, Class<?> clazz) {
        // All tracks for one class share its hash code and name; a null clazz throws.
        super(trackType, pageType, clazz.hashCode(), clazz.getName());
    }

    @Override
    public String getEventId() {
        return null;
    }
}
