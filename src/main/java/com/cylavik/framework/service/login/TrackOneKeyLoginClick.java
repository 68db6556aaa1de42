/*
 * Click event for the one-key login page, bound to the hosting activity by its hash code and class
 * name, with a fixed event id.
 */
package com.cylavik.framework.service.login;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 点击 完成 或 登录
 */
public class TrackOneKeyLoginClick extends BaseStatisticTrack {

    public TrackOneKeyLoginClick(Activity activity) {
        // activity must not be null, because its hash code and class are read here.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DIRECT_LOGIN, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92717102";
    }
}
