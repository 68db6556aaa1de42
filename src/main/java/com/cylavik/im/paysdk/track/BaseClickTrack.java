/*
 * Builds a click-type statistic record for the pay page, keyed to the activity's identity hash and
 * class name.
 */
package com.cylavik.im.paysdk.track;

import android.app.Activity;

public class BaseClickTrack extends BaseStatisticTrack {
    public BaseClickTrack(Activity activity) {
        super(StatisticTrackType.CLICK, PageType.PAY, activity.hashCode(), activity.getClass().getName());
    }
}
