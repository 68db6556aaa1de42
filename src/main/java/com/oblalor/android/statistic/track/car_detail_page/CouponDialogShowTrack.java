/*
 * Records a SHOW event on the detail page with no parameters and no getEventId override.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class CouponDialogShowTrack extends BaseStatisticTrack {
    public CouponDialogShowTrack(Activity activty) {
        // Takes the activity's hash code and class name; a null argument throws here.
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.DETAIL, activty.hashCode(), activty.getClass().getName());
    }
}
