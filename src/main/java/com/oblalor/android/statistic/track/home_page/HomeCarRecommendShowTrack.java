/*
 * Builds a SHOW event for recommended car listings on the home page. It uses the same event id as
 * HomeCarRecommendClickTrack, and only the track type sets the two apart.
 */
package com.oblalor.android.statistic.track.home_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * @Description 推荐车源展示
 */
public class HomeCarRecommendShowTrack extends BaseStatisticTrack {

    public HomeCarRecommendShowTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.INDEX, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92371951";
    }

}
