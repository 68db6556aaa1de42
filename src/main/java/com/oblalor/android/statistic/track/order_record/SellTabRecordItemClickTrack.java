/*
 * Defines a click event on the SELL page for an item in a record list; the caller builds it with
 * the activity, then adds the car and its position through addCarId.
 */
package com.oblalor.android.statistic.track.order_record;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class SellTabRecordItemClickTrack extends BaseStatisticTrack {

    public SellTabRecordItemClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.SELL, activity.hashCode(), activity.getClass().getName());
    }

    /**
     * Returns this so the call chains onto the constructor.
     */
    public SellTabRecordItemClickTrack addCarId(int position, String carid) {
        // For example, position 2 and car "x7" store "carid" as "x7@2", the same id@position form
        // the MY page helpers produce.
        putParams("carid", carid + "@" + position);
        return this;
    }

    @Override
    public String getEventId() {
        return "1212654321000000";
    }
}
