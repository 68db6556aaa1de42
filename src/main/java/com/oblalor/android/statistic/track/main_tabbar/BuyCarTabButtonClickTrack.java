/*
 * Records a click on the buy-car tab as a CLICK event on the index page with a fixed event id. The
 * caller passes the numeric page id and the fragment name directly.
 */
package com.oblalor.android.statistic.track.main_tabbar;

import com.torsavex.awesome.growing.StatisticTrack;
import com.oblalor.android.service.GlobleConfigService;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class BuyCarTabButtonClickTrack extends BaseStatisticTrack {

    public BuyCarTabButtonClickTrack(int page, String fragmentName) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.INDEX, page, fragmentName);
        // The home page type is read from the GlobleConfigService singleton when the track is
        // built and stored as "type".
        putParams("type", GlobleConfigService.getInstance().getHomePageType());
    }

    @Override
    public String getEventId() {
        return "0490000000000177";
    }
}
