/*
 * Click event for an on-sale item in the price-cut reminder list, tied to the hosting Fragment
 * rather than an Activity; callers chain setCarId to attach the tapped car before reporting.
 */
package com.oblalor.android.statistic.track.my_center_page.price_cut_remind;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * Track：点击降价提醒列表的在售item
 */
public class PriceCutRemindOnSaleItemClickTrack extends BaseStatisticTrack {

    public PriceCutRemindOnSaleItemClickTrack(Fragment fragment) {
        // Page identity is the Fragment's hash code and class name, so two instances of one
        // fragment class report apart; a null Fragment throws.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, fragment.hashCode(),
                fragment.getClass().getName());
    }

    /**
     * 设置车源ID
     */
    public PriceCutRemindOnSaleItemClickTrack setCarId(int identifier, String carId) {
        // Value is carId, "@", then identifier, e.g. "A12" with 7 gives "A12@7"; a null carId
        // becomes the text "null" through string concatenation.
        putParams("carid", carId + "@" +identifier);
        return this;
    }

    @Override
    public String getEventId() {
        // Constant id for this click.
        return "1215230019000002";
    }
}
