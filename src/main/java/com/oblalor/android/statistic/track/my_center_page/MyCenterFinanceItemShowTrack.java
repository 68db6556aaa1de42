/*
 * SHOW event on the MY page, tied to the given Fragment by hash code and class name, with no extra
 * params.
 */
package com.oblalor.android.statistic.track.my_center_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 个人中心-金融item曝光
 */
public class MyCenterFinanceItemShowTrack extends BaseStatisticTrack {

    public MyCenterFinanceItemShowTrack(Fragment reference) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.MY, reference.hashCode(), reference.getClass().getName());
    }

    @Override
    public String getEventId() {
        // Same id as FinanceItemClickTrack; the SHOW track type tells the two apart.
        return "0000000000000364";
    }
}
