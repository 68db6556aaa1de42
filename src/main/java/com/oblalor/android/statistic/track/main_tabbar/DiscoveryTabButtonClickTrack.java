/*
 * Click event for the discovery tab button on the INDEX page. The caller supplies the page hash
 * code and page name directly, and getEventId returns a fixed id.
 */
package com.oblalor.android.statistic.track.main_tabbar;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * PageType : INDEX
 */
public class DiscoveryTabButtonClickTrack extends BaseStatisticTrack {

    public DiscoveryTabButtonClickTrack(int pageHashCode, String pageName) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.INDEX, pageHashCode, pageName);
    }

    @Override
    public String getEventId() {
        return "92739779";
    }
}
