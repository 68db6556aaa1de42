/*
 * A parameterless CLICK event on the SELL page that is bound to a support Fragment rather than an
 * Activity. It passes the fragment's hashCode and class name to the base track, and its fixed
 * event id is all it adds.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class SellCarIntentionClickTrack extends BaseStatisticTrack {
    public SellCarIntentionClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override // com.cylavik.statistic.StatisticTrack
    public String getEventId() {
        return "92341793";
    }
}
