/*
 * Defines a detail-page click event for a Fragment host with no parameters and no override of
 * getEventId, so the event id comes from the base class.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 复检报告banner点击
 */
public class ReportCertificationBannerClickTrack extends BaseStatisticTrack {
    public ReportCertificationBannerClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, fragment.hashCode(),
                fragment.getClass().getName());
    }
}
