/*
 * Records a click event on an activity's filter list page, identified by the activity's hashCode
 * and class name, with a fixed event id and no extra parameters.
 */
package com.cylavik.buy.track;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 车源点击
 */
public class FilterListItemClickTrack extends BaseStatisticTrack {

    public FilterListItemClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.FILTER_LIST, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "901545643443";
    }
}
