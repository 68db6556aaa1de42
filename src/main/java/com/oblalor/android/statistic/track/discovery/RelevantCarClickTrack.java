/*
 * Describes a click on a related car from the article detail page, built from the hosting
 * fragment; it adds no parameters of its own.
 */
package com.oblalor.android.statistic.track.discovery;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class RelevantCarClickTrack extends BaseStatisticTrack {
    public RelevantCarClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.ARTICLE_DETAIL, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92378612";
    }

}
