/*
 * Click event on the my page for the coupon button; it carries no parameters and is tied to its
 * Activity and a fixed id.
 */
package com.oblalor.android.statistic.track.my_center_page;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class CouponBtnClickTrack extends BaseStatisticTrack {

    public CouponBtnClickTrack(Activity activity) {
        // Keys the click to the Activity's hash code and class name; a null Activity throws.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(),
                activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        // Same literal id on every call.
        return "0000000000000358";
    }
}
