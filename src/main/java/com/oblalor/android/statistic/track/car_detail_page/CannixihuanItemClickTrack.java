/*
 * Builds a click event for an item on the detail page. The constructor stores a status, and the
 * chained setters add page number, position, car id and is_baomai. Each setter returns this so
 * calls can be strung together.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class CannixihuanItemClickTrack extends BaseStatisticTrack {

    public CannixihuanItemClickTrack(Activity activity, int status) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
        // The int becomes text, so a status of 2 is stored as "2".
        putParams("status", String.valueOf(status));
    }

    public CannixihuanItemClickTrack setPageNo(int pageNo) {
        // Any exception thrown while storing is swallowed so the chain still returns this; pageNo
        // 3 is stored as pageno=3.
        try {
            putParams("pageno", String.valueOf(pageNo));
        } catch (Exception ignored) {
        }
        return this;
    }

    public CannixihuanItemClickTrack setPosition(int position) {
        // Handles exceptions the same way setPageNo does; position 0 is stored as "0".
        try {
            putParams("position", String.valueOf(position));
        } catch (Exception ignored) {

        }
        return this;
    }

    public CannixihuanItemClickTrack setCarId(String carId) {
        // Unlike page number and position, this call is not wrapped, so an exception from
        // putParams reaches the caller.
        putParams("carid", carId);
        return this;
    }

    public CannixihuanItemClickTrack setIsBaomai(String isBaomai) {
        putParams("is_baomai", isBaomai);
        return this;
    }

    @Override
    public String getEventId() {
        return "";
    }
}
