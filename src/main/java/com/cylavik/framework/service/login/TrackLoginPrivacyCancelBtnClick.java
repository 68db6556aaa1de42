/*
 * A click statistic on the DIRECT_LOGIN page, tied to the activity through its hash code and class
 * name and reported under a fixed event id.
 */
package com.cylavik.framework.service.login;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class TrackLoginPrivacyCancelBtnClick extends BaseStatisticTrack {
    public TrackLoginPrivacyCancelBtnClick(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DIRECT_LOGIN,
                activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        // This id is distinct from the one in TrackLoginPrivacyOkBtnClick, so the two clicks are
        // reported as separate events.
        return "901545642272";
    }
}
