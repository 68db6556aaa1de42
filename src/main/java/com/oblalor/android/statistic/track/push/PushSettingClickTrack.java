/*
 * Defines a click event on the PUSH page that takes no activity and names it by a fixed event id
 * string.
 */
package com.oblalor.android.statistic.track.push;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 系统通知设置点击
 */
public class PushSettingClickTrack extends BaseStatisticTrack {
    public PushSettingClickTrack() {
        // Zero id and an empty name, since no screen instance is passed in.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.PUSH, 0, "");
    }

    @Override
    public String getEventId() {
        return "92407040";
    }
}
