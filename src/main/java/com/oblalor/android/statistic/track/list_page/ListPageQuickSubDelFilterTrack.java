/*
 * Fixes the CLICK type, LIST page and event id for the activity passed in, and stores the
 * constructor's filter string under "quickbook_delete_filter".
 */
package com.oblalor.android.statistic.track.list_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 快速约看删除Filter埋点
 */
public class ListPageQuickSubDelFilterTrack extends BaseStatisticTrack {

    public ListPageQuickSubDelFilterTrack(Activity activity, String delFilter) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, activity.hashCode(), activity.getClass().getName());
        // Set in the constructor, so there is no setter and each instance holds one filter value.
        putParams("quickbook_delete_filter", delFilter);
    }

    @Override
    public String getEventId() {
        return "0000000000000302";
    }
}
