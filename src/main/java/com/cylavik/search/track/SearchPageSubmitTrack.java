/*
 * Describes a submit statistics event on the search page, keyed to the given activity by its
 * hashCode and class name. withKeyword adds the keyword parameter and returns the same object, so
 * calls can be chained.
 */
package com.cylavik.search.track;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 搜索提交事件统计
 */

public class SearchPageSubmitTrack extends BaseStatisticTrack {

    public SearchPageSubmitTrack(Activity page) {
        super(StatisticTrack.StatisticTrackType.SUBMIT, PageType.SEARCH, page.hashCode(), page.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "0000000000000241";
    }

    public SearchPageSubmitTrack withKeyword(String keyword) {
        putParams("keyword", keyword);
        return this;
    }
}
