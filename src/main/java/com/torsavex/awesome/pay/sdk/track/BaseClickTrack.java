/*
 * Creates a CLICK-type statistic track for the pay page, keyed by the activity's hash code and
 * class name.
 */
package com.torsavex.awesome.pay.sdk.track;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;

public class BaseClickTrack extends BaseStatisticTrack {

    public BaseClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.PAY, activity.hashCode(), activity.getClass().getName());
    }
}
