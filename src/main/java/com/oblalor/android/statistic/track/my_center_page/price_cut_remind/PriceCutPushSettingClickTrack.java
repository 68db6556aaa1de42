/*
 * Click event on the my page for opening the system push settings; it needs no Activity and
 * carries no parameters.
 */
package com.oblalor.android.statistic.track.my_center_page.price_cut_remind;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * Track: 点击系统设置推送
 */
public class PriceCutPushSettingClickTrack extends BaseStatisticTrack {
    public PriceCutPushSettingClickTrack() {
        // Takes no Activity, so it passes a zero hash and a constant name, leaving this event
        // unbound to any screen instance.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, 0, "");
    }

    @Override
    public String getEventId() {
        return "92624384";
    }
}
