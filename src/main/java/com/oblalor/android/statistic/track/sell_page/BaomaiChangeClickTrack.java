/*
 * Records a sell-page click from an Activity. The click carries a position number and a fixed
 * event id.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class BaomaiChangeClickTrack extends BaseStatisticTrack {

    public BaomaiChangeClickTrack(Activity activity, int index) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, activity.hashCode(), activity.getClass().getName());
        // The index is stored as decimal text under key "on", so an index of 3 becomes "3".
        putSenceParams("on", "" + index);
    }

    @Override
    public String getEventId() {
        return "92673845";
    }
}
