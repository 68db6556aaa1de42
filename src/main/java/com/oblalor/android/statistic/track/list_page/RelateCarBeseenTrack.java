/*
 * Describes related cars being seen (BESEEN type) on the LIST page, built from a fragment and
 * carrying no parameters of its own.
 */
package com.oblalor.android.statistic.track.list_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class RelateCarBeseenTrack extends BaseStatisticTrack {

    public RelateCarBeseenTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "02649591";
    }
}
