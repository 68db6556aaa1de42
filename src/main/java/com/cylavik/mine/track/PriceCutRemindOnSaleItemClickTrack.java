/*
 * Describes a click statistic for a car item shown in a fragment on the My page; callers add the
 * car through addCarId before committing.
 */
package com.cylavik.mine.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 卖车降价提醒-在售车源埋点
 */
public class PriceCutRemindOnSaleItemClickTrack extends BaseStatisticTrack {
    public PriceCutRemindOnSaleItemClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, fragment.hashCode(),
                fragment.getClass().getName());
    }

    /**
     * Joins car id and position with "@", so car "A1" at position 3 is sent as "A1@3" under key
     * carid; returns this for chaining.
     */
    public PriceCutRemindOnSaleItemClickTrack addCarId(int position, String carId) {
        putParams("carid", carId + "@" + position);
        return this;
    }

    @Override
    public String getEventId() {
        return "1215230019000002";
    }
}
