/*
 * Click event on the my page for a coupon list item; it sets no parameters, only the Activity
 * identity and a fixed id.
 */
package com.oblalor.android.statistic.track.my_center_page;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class CouponItemClickTrack extends BaseStatisticTrack {

    public CouponItemClickTrack(Activity activity) {
        // Uses the Activity's hash code and class name; a null Activity throws.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(),
                activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        // Constant id shared by all instances.
        return "0000000000000359";
    }
}
