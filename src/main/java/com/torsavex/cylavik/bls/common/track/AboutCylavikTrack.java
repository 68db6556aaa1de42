/*
 * Click event on the about page, recorded under the MY page type. The activity's hash code and
 * class name identify the source, and the event id is fixed.
 */
package com.torsavex.cylavik.bls.common.track;

import android.app.Activity;

import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 关于页点击打点
 */

public class AboutCylavikTrack extends BaseStatisticTrack {

    public AboutCylavikTrack(Activity activity) {
        super(StatisticTrackType.CLICK,
                PageType.MY, activity.hashCode(),
                activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "0000000000000369";
    }
}
