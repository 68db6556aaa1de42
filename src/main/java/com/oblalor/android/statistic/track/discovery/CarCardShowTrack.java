/*
 * Describes a car card being shown (SHOW type) on the article detail page, with no parameters of
 * its own.
 */
package com.oblalor.android.statistic.track.discovery;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class CarCardShowTrack extends BaseStatisticTrack {
    public CarCardShowTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.ARTICLE_DETAIL, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        // Shares its id with CarCardClickTrack, so the track type is the only field here that
        // differs between them.
        return "92073027";
    }
}
