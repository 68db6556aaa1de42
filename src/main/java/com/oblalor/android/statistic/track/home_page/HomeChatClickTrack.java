/*
 * Builds a click event for the chat entry on the home page (INDEX), identifying the source
 * fragment by its hash code and class name, under a fixed event id.
 */
package com.oblalor.android.statistic.track.home_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * @Description 首页聊天点击埋点统计
 */
public class HomeChatClickTrack extends BaseStatisticTrack {

    public HomeChatClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.INDEX, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92044769";
    }
}
