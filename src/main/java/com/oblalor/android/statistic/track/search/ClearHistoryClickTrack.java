/*
 * Builds a search-page click record for clearing history. The constructor passes CLICK,
 * PageType.SEARCH and the activity's hashCode and class name to the base class, and no parameters
 * are added.
 */
package com.oblalor.android.statistic.track.search;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 清除历史记录
 */
public class ClearHistoryClickTrack extends BaseStatisticTrack {
    public ClearHistoryClickTrack(Activity viewActivityClass) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SEARCH, viewActivityClass.hashCode(), viewActivityClass.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "02787117";
    }
}
