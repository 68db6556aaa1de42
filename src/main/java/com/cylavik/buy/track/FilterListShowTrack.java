/*
 * Records a page-load event when an activity's filter list page is entered, using the activity's
 * hashCode and class name and a fixed event id.
 */
package com.cylavik.buy.track;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 进入筛选列表
 */

public class FilterListShowTrack extends BaseStatisticTrack {

    public FilterListShowTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.PAGE_LOAD, PageType.FILTER_LIST, activity.hashCode(), activity.getClass().getName());

    }

    @Override
    public String getEventId() {
        return "901545643442";
    }
}
