/*
 * Builds a sell-page record for a price input, using the INPUT type rather than CLICK, tagged with
 * the activity's hashCode and class name.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 挂单成功价格输入
 */
public class SaleOnPriceInputTrack extends BaseStatisticTrack {
    public SaleOnPriceInputTrack(Activity viewClass, String price) {
        super(StatisticTrack.StatisticTrackType.INPUT, PageType.SELL, viewClass.hashCode(), viewClass.getClass().getName());
        // Stores the price under "price" at construction, so every instance carries the value it
        // was built with and no setter is needed.
        putParams("price",price);
    }

    @Override
    public String getEventId() {
        return "1213230004000001";
    }
}
