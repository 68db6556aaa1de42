/*
 * Describes a SUBMIT event of page type DETAIL; the base track gets the activity only as its hash
 * code and class name, keeping no reference to it.
 */
package com.oblalor.android.statistic.track.car_detail_page.red_packet;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class NewRedPacketSelectTimeSubmitTrack extends BaseStatisticTrack {
    public NewRedPacketSelectTimeSubmitTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.SUBMIT, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "";
    }
}
