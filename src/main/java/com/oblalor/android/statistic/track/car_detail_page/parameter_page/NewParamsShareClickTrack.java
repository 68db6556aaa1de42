/*
 * Describes a CLICK event of page type DETAIL; the base track gets the activity only as its hash
 * code and class name, keeping no reference to it.
 */
package com.oblalor.android.statistic.track.car_detail_page.parameter_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class NewParamsShareClickTrack extends BaseStatisticTrack {
    public NewParamsShareClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "";
    }
}
