/*
 * Builds a click event on the my page for the edit button, under a fixed event id. It carries only
 * the activity's hash code and class name, with no extra parameters.
 */
package com.oblalor.android.statistic.track.my_center_page.bargain;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 打点信息：点击编辑按钮
 */
public class BargainEditBtnClickTrack extends BaseStatisticTrack {
    @Override
    public String getEventId() {
        return "1215310003000001";
    }
    public BargainEditBtnClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
    }
}
