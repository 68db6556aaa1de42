/*
 * Describes a mode-switch click on the LIST page; the target mode is fixed in the constructor, so
 * there are no setters.
 */
package com.oblalor.android.statistic.track.list_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 列表页-顶部评估导航-切换显示模式按钮点击
 */
public class ChangeModeClickTrack extends BaseStatisticTrack {

    /**
     * Passing true records "0" and false records "1", both in the same "mode" key.
     */
    public ChangeModeClickTrack(Fragment fragment, boolean isNormalMode) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
        //mode 0代表点击后切换为正常模式，1代表点击后切换为精简模式
        putParams("mode", isNormalMode ? "0" : "1");
    }

    @Override
    public String getEventId() {
        return "0590000000000202";
    }
}
