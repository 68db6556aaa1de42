/*
 * Creates a BESEEN-type statistic track for the pay page, keyed by the activity's hash code and
 * class name.
 */
package com.torsavex.awesome.pay.sdk.track;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;

public class BaseBeseenTrack extends BaseStatisticTrack {

    public BaseBeseenTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.PAY, activity.hashCode(), activity.getClass().getName());
    }
}
