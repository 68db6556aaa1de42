/*
 * Describes a SHOW event of page type DETAIL; the base track gets the activity only as its hash
 * code and class name, keeping no reference to it.
 */
package com.oblalor.android.statistic.track.car_detail_page.c_side_subsidy;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class DrawCSideSubsidyShowTrack extends BaseStatisticTrack {
    public DrawCSideSubsidyShowTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "";
    }
}
