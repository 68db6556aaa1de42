/*
 * Builds a seen-type statistic record for the pay page, keyed to the activity's identity hash and
 * class name.
 */
package com.cylavik.im.paysdk.track;

import android.app.Activity;

public class BaseBeseenTrack extends BaseStatisticTrack {
    public BaseBeseenTrack(Activity activity) {
        super(StatisticTrackType.BESEEN, PageType.PAY, activity.hashCode(), activity.getClass().getName());
    }
}
