/*
 * CLICK event on the MY page, tied to the given Fragment by hash code and class name, that records
 * the tapped item's title under the "title" key.
 */
package com.oblalor.android.statistic.track.my_center_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 个人中心-金融模块：item点击
 */
public class FinanceItemClickTrack extends BaseStatisticTrack {

    public FinanceItemClickTrack(Fragment reference, String title) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, reference.hashCode(), reference.getClass().getName());
        putParams("title", title);
    }

    @Override
    public String getEventId() {
        // Same id as MyCenterFinanceItemShowTrack; the CLICK track type tells the two apart.
        return "0000000000000364";
    }

}
