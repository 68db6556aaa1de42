/*
 * A CLICK event on the SELL page, bound to a support Fragment by that fragment's hashCode and
 * class name.
 */
package com.oblalor.android.statistic.track.sell_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class SellCarIntentionItemClickTrack extends BaseStatisticTrack {
    public SellCarIntentionItemClickTrack(Fragment fragment, String id) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, fragment.hashCode(), fragment.getClass().getName());
        // The caller's id is attached under the key "id", so two instances built from one fragment
        // differ only by this value.
        putParams("id", id);
    }

    @Override // com.cylavik.statistic.StatisticTrack
    public String getEventId() {
        return "92415372";
    }
}
