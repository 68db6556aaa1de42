/*
 * Records a SHOW event on the detail page from a support Fragment, with no parameters and no
 * getEventId override.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class CarDetailTopBannerShowTrack extends BaseStatisticTrack {
    public CarDetailTopBannerShowTrack(Fragment fragment) {
        // Uses the fragment's hash code and class name instead of an activity's; a null fragment
        // throws here.
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.DETAIL, fragment.hashCode(), fragment.getClass().getName());
    }

}
