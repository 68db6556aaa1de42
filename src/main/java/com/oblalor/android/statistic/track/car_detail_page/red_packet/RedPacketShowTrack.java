/*
 * Describes a SHOW event with page type DETAIL, tied to the activity only through its hash code
 * and class name, with the caller's status added as the "status" parameter.
 */
package com.oblalor.android.statistic.track.car_detail_page.red_packet;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class RedPacketShowTrack extends BaseStatisticTrack {
    public RedPacketShowTrack(Activity activity, String status) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
        putParams("status", status);
    }

    @Override
    public String getEventId() {
        return "";
    }
}
