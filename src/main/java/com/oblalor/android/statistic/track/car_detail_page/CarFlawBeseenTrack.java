/*
 * Records a BESEEN event on the detail page with a categories string, a count and an index taken
 * from a support Fragment.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class CarFlawBeseenTrack extends BaseStatisticTrack {
    public CarFlawBeseenTrack(Fragment fragment, String categorys, int count, int statusIndex) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.DETAIL, fragment.hashCode(), fragment.getClass().getName());
        putParams("", categorys);
        // count 4 is stored as "4".
        putParams("count", Integer.toString(count));
        // statusIndex is stored under the key "position", so callers reading events must look
        // there for it.
        putParams("position", Integer.toString(statusIndex));
    }

    @Override
    public String getEventId() {
        return "";
    }
}
