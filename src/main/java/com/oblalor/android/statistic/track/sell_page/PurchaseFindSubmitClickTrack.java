/*
 * Builds a sell-page click record for submitting the find-for-you form on the purchase page,
 * tagged with the activity's hashCode and class name, with no parameters.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 求购页我帮你找点击提交
 */
public class PurchaseFindSubmitClickTrack extends BaseStatisticTrack {
    public PurchaseFindSubmitClickTrack(Activity viewClass) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, viewClass.hashCode(), viewClass.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92965249";
    }
}
