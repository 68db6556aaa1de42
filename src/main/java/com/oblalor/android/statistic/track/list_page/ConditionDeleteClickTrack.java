/*
 * Describes removal of a selected filter on the LIST page, built from a fragment, with the
 * filter's name added through a chainable setter.
 */
package com.oblalor.android.statistic.track.list_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 列表页-顶部评估导航-取消/删除已选定筛选条件点击
 */
public class ConditionDeleteClickTrack extends BaseStatisticTrack {

    public ConditionDeleteClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "0000000000000301";
    }

    /**
     * The name goes under "delete_filter"; a null name is passed to putParams unchanged.
     */
    public ConditionDeleteClickTrack setDeleteFilter(String filterName) {
        putParams("delete_filter", filterName);
        return this;
    }
}
