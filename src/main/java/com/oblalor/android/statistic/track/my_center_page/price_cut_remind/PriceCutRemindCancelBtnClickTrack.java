/*
 * Click event on the my page for the cancel button of price-cut reminders; it carries no
 * parameters and reports a fixed id for the creating Activity.
 */
package com.oblalor.android.statistic.track.my_center_page.price_cut_remind;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * Track：点击取消按钮
 */

public class PriceCutRemindCancelBtnClickTrack extends BaseStatisticTrack {
    public PriceCutRemindCancelBtnClickTrack(Activity activity) {
        // Page key comes from the Activity's hash code and class name; a null Activity throws
        // before the base constructor runs.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(),
                activity.getClass().getName());
    }
    @Override
    public String getEventId() {
        // Constant id, the same for each instance.
        return "1215310002000002";
    }
}
