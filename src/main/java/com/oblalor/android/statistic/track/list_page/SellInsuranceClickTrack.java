/*
 * Fixes the CLICK type, LIST page and event id for the fragment passed in, with the current mode
 * stored under "now_mode" at construction.
 */
package com.oblalor.android.statistic.track.list_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 列表页-顶部评估导航-点击卖保点按钮
 */
public class SellInsuranceClickTrack extends BaseStatisticTrack {

    public SellInsuranceClickTrack(Fragment fragment, String nowMode) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
        // Uses the same key as ListNavigationClickTrack, but this class supplies its own event id.
        putParams("now_mode", nowMode);
    }

    @Override
    public String getEventId() {
        return "901577072982";
    }

}
