/*
 * Records a click on the add-car button in the get-more comparison screen, tagged as the compare
 * list page.
 */
package com.oblalor.android.statistic.track.compare;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 得到更多车辆对比界面加入车辆按钮埋点
 */
public class AddFromBrowserClickTrack extends BaseStatisticTrack {

    public AddFromBrowserClickTrack(Activity activity) {
        // Takes the key and name from the activity; a null activity throws before the track
        // exists.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.COMPARE_LIST, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1212330721000013";
    }
}
