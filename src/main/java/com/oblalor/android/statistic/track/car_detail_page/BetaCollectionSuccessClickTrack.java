/*
 * Click track whose page type is chosen by the caller. It passes the fragment's hashCode and class
 * name to the base, and it does not override getEventId.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class BetaCollectionSuccessClickTrack extends BaseStatisticTrack {

    public BetaCollectionSuccessClickTrack(Fragment fragment, PageType type) {
        super(StatisticTrack.StatisticTrackType.CLICK, type, fragment.hashCode(), fragment.getClass().getName());
    }

    /**
     * Adds three params. Example: no_show false, agree true and period 7 give agree=1, noshow=0
     * and noshowday=7. A null Boolean throws NullPointerException on unboxing. Returns this so
     * calls can be chained.
     */
    public BetaCollectionSuccessClickTrack setPopupPreferences(Boolean no_show, Boolean agree, long no_show_period) {
        putParams("agree", agree ? "1" : "0");
        putParams("noshow", no_show ? "1" : "0");
        putParams("noshowday", String.valueOf(no_show_period));
        return this;
    }
}
