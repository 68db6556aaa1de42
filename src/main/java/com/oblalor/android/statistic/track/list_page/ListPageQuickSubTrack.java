/*
 * Fixes the CLICK type, LIST page and event id for an activity, and copies key/value pairs from a
 * list of CarEntity objects into its parameters.
 */
package com.oblalor.android.statistic.track.list_page;

import android.app.Activity;

import com.oblalor.android.network.model.CarEntity;
import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import java.util.List;

/**
 * 快速约看按钮点击
 */
public class ListPageQuickSubTrack extends BaseStatisticTrack {

    public ListPageQuickSubTrack(Activity activity) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "0000000000000303";
    }


    public ListPageQuickSubTrack addCarParams(List<CarEntity> cars) {
        for (int i = 0; i < cars.size(); i++) {
            CarEntity car = cars.get(i);
            // Each entry's mType becomes the key and mValue the value; two entries with the same
            // mType write the same key, in list order.
            putParams(car.mType, car.mValue);
        }
        return this;
    }

}
