/*
 * Records a click on a car in the get-more comparison screen, with the tab number attached.
 */
package com.oblalor.android.statistic.track.compare;

import android.content.Context;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 点击得到更多车辆对比界面中的车辆埋点
 */
public class BrowserCarClickTrack extends BaseStatisticTrack {

    public BrowserCarClickTrack(Context context, int tabNum) {
        // Accepts any Context, not only an activity, and keys the track by its hash code and class
        // name.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.COMPARE_LIST, context.hashCode(), context.getClass().getName());
        // The tab number is stored as text under "tab" with no range check; for example, 2 becomes
        // "2".
        putParams("tab", String.valueOf(tabNum));
    }

    @Override
    public String getEventId() {
        return "1212330721000018";
    }
}
