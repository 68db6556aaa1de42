/*
 * SHOW event on the MY page, tied to the given Fragment by hash code and class name; it sets no
 * params and no event id of its own, so both come from BaseStatisticTrack.
 */
package com.oblalor.android.statistic.track.my_center_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 个人中心-banner：item曝光
 */
public class MyCenterBannerShowTrack extends BaseStatisticTrack{
    public MyCenterBannerShowTrack(Fragment reference) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.MY, reference.hashCode(), reference.getClass().getName());
    }
}
