/*
 * Records a click on the edit button in the comparison list, tagged as the compare list page.
 */
package com.oblalor.android.statistic.track.compare;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 车辆对比列表中【编辑】按钮的点击埋点
 */
public class EditCompareClickTrack extends BaseStatisticTrack {

    public EditCompareClickTrack(Activity activity) {
        // Requires an Activity; a null activity throws when its hash code is read.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.COMPARE_LIST, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1212330721000008";
    }
}
