/*
 * Describes a click statistics event on the search page with a fixed event id and no extra
 * parameters. The given non-null activity is identified by its hashCode and class name.
 */
package com.cylavik.search.track;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 最近搜索历史item 点击曝光埋点
 */

public class HistorySearchShowTrack extends BaseStatisticTrack {

    public HistorySearchShowTrack(Activity page) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SEARCH, page.hashCode(), page.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "02632819";
    }

}
