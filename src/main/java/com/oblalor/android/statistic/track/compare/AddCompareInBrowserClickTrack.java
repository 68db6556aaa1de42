/*
 * Records an add-to-compare click made from the get-more screen, tagged as the compare list page,
 * with the car count attached.
 */
package com.oblalor.android.statistic.track.compare;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 点击得到更多加入对比埋点
 */
public class AddCompareInBrowserClickTrack extends BaseStatisticTrack {

    public AddCompareInBrowserClickTrack(Activity activity, int carCount) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.COMPARE_LIST, activity.hashCode(), activity.getClass().getName());
        // The count is always attached as text, even when zero; for example, 3 becomes "3".
        putParams("carCount", String.valueOf(carCount));
    }

    @Override
    public String getEventId() {
        return "1212330721000022";
    }
}
