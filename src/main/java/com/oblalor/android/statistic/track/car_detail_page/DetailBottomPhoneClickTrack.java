/*
 * Detail-page click track. It passes the activity's hashCode and class name to the base and adds
 * the given carid as its only param, with a fixed event id.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class DetailBottomPhoneClickTrack extends BaseStatisticTrack {
    /**
     *  电话咨询，点击
     */
    public DetailBottomPhoneClickTrack(Activity activity, String carid) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
        putParams("carid", carid);
    }

    @Override
    public String getEventId() {
        return "901545644237";
    }
}
