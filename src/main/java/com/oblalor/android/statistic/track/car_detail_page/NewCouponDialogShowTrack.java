/*
 * Defines a show-type event for the detail page hosted by an Activity; it adds no parameters and
 * overrides nothing, so all other behavior comes from the base class.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class NewCouponDialogShowTrack extends BaseStatisticTrack {
    public NewCouponDialogShowTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.DETAIL, activity.hashCode(),
                activity.getClass().getName());
    }
}
