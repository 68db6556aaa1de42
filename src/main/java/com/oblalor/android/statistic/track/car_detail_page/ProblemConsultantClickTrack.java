/*
 * Builds a parameterless detail-page click event hosted by a support-library Fragment.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 老详情页中，详情页加载成功后，如果没有小助手时的在线咨询
 */
public class ProblemConsultantClickTrack extends BaseStatisticTrack {
    public ProblemConsultantClickTrack(Fragment fragment) {
        // The host is identified by the fragment's hashCode and its runtime class name, which
        // names the concrete Fragment subclass.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, fragment.hashCode(),
                fragment.getClass().getName());
    }

    /**
     * Every instance reports the same constant event id.
     */
    @Override
    public String getEventId() {
        return "";
    }
}
