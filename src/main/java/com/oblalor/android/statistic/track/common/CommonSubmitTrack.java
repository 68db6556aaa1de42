/*
 * Builds a SUBMIT event for any page, keyed to a class rather than an instance, with a null event
 * id.
 */
package com.oblalor.android.statistic.track.common;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class CommonSubmitTrack extends BaseStatisticTrack {
    public CommonSubmitTrack(PageType pageType, Class<?> cls) {
        // Passing a Class instead of an activity lets code with no view object log a submit.
        super(StatisticTrack.StatisticTrackType.SUBMIT, pageType, cls.hashCode(), cls.getName());
    }

    @Override
    public String getEventId() {
        return null;
    }
}
