/*
 * Builds a page-load statistic record for the pay page, keyed to the activity's identity hash and
 * class name.
 */
package com.cylavik.im.paysdk.track;

import android.app.Activity;

public class BasePageLoadTrack extends BaseStatisticTrack {
    public BasePageLoadTrack(Activity activity) {
        super(StatisticTrackType.PAGE_LOAD, PageType.PAY, activity.hashCode(), activity.getClass().getName());
    }

}
