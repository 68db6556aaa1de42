/*
 * Fixes the CLICK type, LIST page and event id for the activity passed in; it sets no parameters.
 */
package com.oblalor.android.statistic.track.im_hook;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * im_hook
 * 车源列表 - 强插标签点击时（举例：最近没砍价等）
 * 该车源标签点击时
 */
public class ImHookListClickTrack extends BaseStatisticTrack {

    public ImHookListClickTrack(Activity activity) {
        // Unlike the fragment-based tracks, takes the activity's hashCode and class name.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92601051";
    }
}
