/*
 * Detail-page click track with no params. It passes the activity's hashCode and class name to the
 * base, and it uses the same event id as DetailBottomDrawSubsidyShowTrack.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class DetailBottomDrawSubsidyClickTrack extends BaseStatisticTrack {
    /**
     * 补贴点击
     */
    public DetailBottomDrawSubsidyClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92347391";
    }
}
