/*
 * Statistics track of type TIME_ON_PAGE for a page type and page id that carries the time value as
 * a string parameter.
 */
package com.oblalor.android.statistic.track.app;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;

public class TimeOnPageTrack extends BaseStatisticTrack {
    public TimeOnPageTrack(StatisticTrack.IPageType pageType,
                           String pageId,
                           long timeDuration,
                           String navFrom) {
        super(StatisticTrack.StatisticTrackType.TIME_ON_PAGE, pageType, 0, pageId);
        // Example: a timeDuration of 1500 is sent as "time_on_page" = "1500", in whatever unit the
        // caller used.
        putParams("time_on_page", String.valueOf(timeDuration));
    }

    @Override
    public String getEventId() {
        return null;
    }
}
