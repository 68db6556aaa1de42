/*
 * Describes a navigation click on the LIST page, built from a fragment, with the current mode set
 * once in the constructor.
 */
package com.oblalor.android.statistic.track.list_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class ListNavigationClickTrack extends BaseStatisticTrack {

    public ListNavigationClickTrack(Fragment fragment, String nowMode) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
        putParams("now_mode", nowMode);
    }

    @Override
    public String getEventId() {
        // Overrides only to return the base class's id, so no event id of its own is set here.
        return super.getEventId();
    }

}
