/*
 * Click event on the my page for entering a coupon number; it adds no parameters and reports under
 * a fixed literal id tied to the creating Activity.
 */
package com.oblalor.android.statistic.track.my_center_page;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class InputCouponNumClickTrack extends BaseStatisticTrack {

    public InputCouponNumClickTrack(Activity activity) {
        // Keys the event to the Activity's hash code and class name; a null Activity throws.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(),
                activity.getClass().getName());
    }
    @Override
    public String getEventId() {
        // Returns this text literal as the event id on every call, unlike the digit-string ids
        // beside it.
        return "CarSubClickTrack";
    }
}
