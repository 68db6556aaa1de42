/*
 * Builds a sell-page click record for the chat action on the purchase page, tagged with the
 * activity's hashCode and class name, with no parameters.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 求购页对话点击
 */
public class PurchaseChatClickTrack extends BaseStatisticTrack {
    public PurchaseChatClickTrack(Activity viewClass) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, viewClass.hashCode(), viewClass.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92603043";
    }
}
