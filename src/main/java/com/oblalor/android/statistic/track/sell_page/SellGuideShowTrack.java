/*
 * Records a CLICK-type event, not SHOW, on the SELL page, bound to a support Fragment by that
 * fragment's hashCode and class name.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class SellGuideShowTrack extends BaseStatisticTrack {
    public SellGuideShowTrack(Fragment fragment, String title) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, fragment.hashCode(), fragment.getClass().getName());
        // The title string is stored under the key "title" as this track's only parameter.
        putParams("title", title);
    }

    @Override // com.cylavik.statistic.StatisticTrack
    public String getEventId() {
        return "1213230007000005";
    }
}
