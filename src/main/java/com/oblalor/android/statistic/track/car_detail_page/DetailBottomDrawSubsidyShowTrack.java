/*
 * Detail-page SHOW track with no params. It passes the activity's hashCode and class name to the
 * base, and it uses the same event id as DetailBottomDrawSubsidyClickTrack.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class DetailBottomDrawSubsidyShowTrack extends BaseStatisticTrack {
    /**
     * 补贴曝光
     */
    public DetailBottomDrawSubsidyShowTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92347391";
    }
}
