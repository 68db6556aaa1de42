/*
 * A click statistics event for the subscription page: the constructor fixes the event type, page
 * type, a zero value and empty text, and getEventId returns a fixed id.
 */
package com.oblalor.android.statistic.track.subscribe_list_page;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class SubscribePushSettingCLickTrack extends BaseStatisticTrack {
    public SubscribePushSettingCLickTrack() {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SUBSCRIPTION, 0, "");
    }

    @Override
    public String getEventId() {
        return "92666208";
    }
}
