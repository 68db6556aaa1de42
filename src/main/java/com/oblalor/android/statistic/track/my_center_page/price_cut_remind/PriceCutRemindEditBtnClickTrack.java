/*
 * Click event on the my page for the edit button of price-cut reminders; no parameters, only the
 * Activity identity and a fixed id.
 */
package com.oblalor.android.statistic.track.my_center_page.price_cut_remind;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * Track：点击编辑按钮
 */
public class PriceCutRemindEditBtnClickTrack extends BaseStatisticTrack {
    public PriceCutRemindEditBtnClickTrack(Activity activity) {
        // Uses the Activity's hash code and class name as the page key; passing null throws a
        // NullPointerException.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(),
                activity.getClass().getName());
    }
    @Override
    public String getEventId() {
        // Same literal returned every call.
        return "1215310002000001";
    }
}
