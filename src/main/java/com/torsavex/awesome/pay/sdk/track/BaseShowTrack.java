/*
 * Creates a SHOW-type statistic track for the pay page, keyed by the activity's hash code and
 * class name.
 */
package com.torsavex.awesome.pay.sdk.track;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;

public class BaseShowTrack extends BaseStatisticTrack {

    public BaseShowTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.PAY, activity.hashCode(), activity.getClass().getName());
    }
}
