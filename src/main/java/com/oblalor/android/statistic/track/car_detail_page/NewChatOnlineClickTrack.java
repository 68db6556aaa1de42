/*
 * Creates a click event on the detail page from an Activity host; it starts with no parameters and
 * takes an optional one through a setter.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class NewChatOnlineClickTrack extends BaseStatisticTrack {
    public NewChatOnlineClickTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(),
                activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "";
    }

    /**
     * Puts the value under is_baomai and returns the same instance, e.g. new
     * NewChatOnlineClickTrack(a).setIsBaomai(v).
     */
    public NewChatOnlineClickTrack setIsBaomai(String isBaoMai) {
        putParams("is_baomai", isBaoMai);
        return this;
    }
}
