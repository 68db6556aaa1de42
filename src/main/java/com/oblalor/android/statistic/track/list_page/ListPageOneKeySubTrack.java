/*
 * Records a SUBMIT event on the list page for an activity, with no parameters and a fixed event id
 * from getEventId.
 */
package com.oblalor.android.statistic.track.list_page;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 列表页表单提交
 */
public class ListPageOneKeySubTrack extends BaseStatisticTrack {

    public ListPageOneKeySubTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.SUBMIT, PageType.LIST, activity.hashCode(), activity.getClass().getName());
    }
    @Override
    public String getEventId() {
        return "0000000000000307";
    }

}
