/*
 * Records a tab switch in the comparison list, attaching the chosen tab under "tab".
 */
package com.oblalor.android.statistic.track.compare;

import android.content.Context;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 切换Tab埋点
 */
public class CompareTabChangeClickTrack extends BaseStatisticTrack {

    public CompareTabChangeClickTrack(Context context, int type) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.COMPARE_LIST, context.hashCode(), context.getClass().getName());
        // Stores the int as decimal text, so 1 becomes "1"; BrowserCarClickTrack uses the same
        // key.
        putParams("tab", String.valueOf(type));
    }

    @Override
    public String getEventId() {
        return "1212330721000014";
    }
}
