/*
 * Builds a click event for switching the status tabs on the live list. The chosen tab is passed as
 * a string and recorded under the key "type".
 */
package com.oblalor.android.statistic.track.live_list;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 直播列表状态切换页面埋点
 */
public class LiveListStatusTabClickTrack extends BaseStatisticTrack {

    public LiveListStatusTabClickTrack(Fragment fragment, String type) {

        // The event type is fixed to CLICK here, whereas the other live list tracks take the type
        // from the caller.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIVE_LIST, fragment.hashCode(), fragment.getClass().getName());
        putParams("type", type);
    }

    @Override
    public String getEventId() {
        return "901545644904";
    }
}
