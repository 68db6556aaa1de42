/*
 * Describes a click statistics event on the search page whose keyword parameter is set once in the
 * constructor. The activity is identified by its hashCode and class name.
 */
package com.cylavik.search.track;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 搜索引导列表item点击事件统计
 */

public class SuggSearchClickTrack extends BaseStatisticTrack {

    public SuggSearchClickTrack(Activity page, String keyword) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SEARCH, page.hashCode(), page.getClass().getName());
        putParams("keyword", keyword);
    }

    @Override
    public String getEventId() {
        return "02752757";
    }


}
