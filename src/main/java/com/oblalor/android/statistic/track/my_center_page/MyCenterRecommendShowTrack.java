/*
 * SHOW event on the MY page, tied to the given Fragment by hash code and class name; setCarIds
 * attaches the exposed car ids as a single "carids" value.
 */
package com.oblalor.android.statistic.track.my_center_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.StatisticUtil;
import com.cylavik.statistic.StatisticTrack;

import java.util.ArrayList;

/**
 * 个人中心-推荐模块：item曝光
 */
public class MyCenterRecommendShowTrack extends BaseStatisticTrack {

    public MyCenterRecommendShowTrack(Fragment reference) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.MY, reference.hashCode(), reference.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1215230001000017";
    }

    public MyCenterRecommendShowTrack setCarIds(ArrayList<String> ids) {
        // The string comes from StatisticUtil.listToString, not from the underscore join that
        // MineCarExposureTrack uses.
        putParams("carids", StatisticUtil.listToString(ids));
        return this;
    }
}
