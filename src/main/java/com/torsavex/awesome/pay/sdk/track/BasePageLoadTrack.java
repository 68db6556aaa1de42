/*
 * Creates a PAGE_LOAD-type statistic track for the pay page, keyed by the activity's hash code and
 * class name.
 */
package com.torsavex.awesome.pay.sdk.track;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;

public class BasePageLoadTrack extends BaseStatisticTrack {

    public BasePageLoadTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.PAGE_LOAD, PageType.PAY, activity.hashCode(), activity.getClass().getName());
    }
}
