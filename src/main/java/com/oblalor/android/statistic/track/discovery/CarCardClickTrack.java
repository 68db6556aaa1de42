/*
 * Describes a click on a car card on the article detail page; it carries no parameters of its own.
 */
package com.oblalor.android.statistic.track.discovery;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class CarCardClickTrack extends BaseStatisticTrack {
    public CarCardClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.ARTICLE_DETAIL, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        // Same id as CarCardShowTrack; the two differ only by CLICK versus SHOW type.
        return "92073027";
    }
}
