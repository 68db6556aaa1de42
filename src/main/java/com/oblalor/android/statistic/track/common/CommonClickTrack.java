/*
 * Builds a click track for any page class, tagged with a caller-chosen page type and carrying no
 * event ID.
 */
package com.oblalor.android.statistic.track.common;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class CommonClickTrack extends BaseStatisticTrack {

    public CommonClickTrack(PageType pageType, Class<?> clazz) {
        // Defaults the track type to CLICK; the three-argument constructor accepts any other type.
        this(StatisticTrack.StatisticTrackType.CLICK, pageType, clazz);
    }

    public CommonClickTrack(StatisticTrack.StatisticTrackType trackType, PageType pageType, Class<?> clazz) {
        // Every track made for one class carries that class's hash code and name; a null clazz
        // throws here.
        super(trackType, pageType, clazz.hashCode(), clazz.getName());
    }

    @Override
    public String getEventId() {
        return null;
    }
}
