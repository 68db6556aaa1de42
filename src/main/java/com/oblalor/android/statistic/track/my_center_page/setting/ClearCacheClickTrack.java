/*
 * Defines a click event for the MY page, tied to the activity that creates it, and names it by a
 * fixed event id string.
 */
package com.oblalor.android.statistic.track.my_center_page.setting;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 设置清除缓存点击统计
 */
public class ClearCacheClickTrack extends BaseStatisticTrack {
    public ClearCacheClickTrack(Activity activity) {
        // Uses the CLICK type and MY page; the activity must be non-null because its hash code and
        // class name are read right here.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1215230015000003";
    }
}
