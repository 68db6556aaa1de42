/*
 * Fixes the CLICK type, LIST page and event id for a filter reset, taking the fragment's hashCode
 * and class name; it carries no parameters.
 */
package com.oblalor.android.statistic.track.list_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 列表页-顶部评估导航-导航重置按钮点击
 */
public class ConditionResetClickTrack extends BaseStatisticTrack {

    public ConditionResetClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "0000000000000300";
    }
}
