/*
 * Builds a detail-page click event for a Fragment host, with an optional detail parameter set
 * through a chained setter.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 详情服务保障点击
 */
public class ServiceAssuranceNewClickTrack extends BaseStatisticTrack {
    public ServiceAssuranceNewClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, fragment.hashCode(),
                fragment.getClass().getName());
    }

    /**
     * The event id reported by this class is null.
     */
    @Override
    public String getEventId() {
        return null;
    }

    /**
     * Stores the value under the detail key and returns this, e.g. new
     * ServiceAssuranceNewClickTrack(f).setDetail(d).
     */
    public ServiceAssuranceNewClickTrack setDetail(String detail) {
        putParams("detail", detail);
        return this;
    }
}
