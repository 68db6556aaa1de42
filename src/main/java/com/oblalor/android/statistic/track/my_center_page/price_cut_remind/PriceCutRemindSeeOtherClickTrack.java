/*
 * Click event on the my page for the see-other button of price-cut reminders; it sets no
 * parameters and reports a fixed id for its Activity.
 */
package com.oblalor.android.statistic.track.my_center_page.price_cut_remind;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * Track：点击去看看
 */
public class PriceCutRemindSeeOtherClickTrack extends BaseStatisticTrack {
    public PriceCutRemindSeeOtherClickTrack(Activity activity) {
        // Ties the click to the Activity's hash code and class name; null throws.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(),
                activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        // Returns the same literal for all instances.
        return "1215230019000004";
    }
}
