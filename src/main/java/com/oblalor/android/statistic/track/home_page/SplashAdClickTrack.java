/*
 * Builds splash-screen ad events for an activity, with the track type and page type chosen by the
 * caller. An optional position can be chained on, and the event id is empty.
 */
package com.oblalor.android.statistic.track.home_page;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * @Description 启动页广告事件
 */
public class SplashAdClickTrack extends BaseStatisticTrack {

    public SplashAdClickTrack(Activity activity, StatisticTrack.StatisticTrackType type, PageType pageType) {
        super(type, pageType, activity.hashCode(), activity.getClass().getName());
    }

    /**
     * Stores the position as a "pos" string and returns this so the call can be chained before
     * commit.
     */
    public SplashAdClickTrack withPosition(int position) {
        putParams("pos", Integer.toString(position));
        return this;
    }

    @Override
    public String getEventId() {
        return "";
    }
}
