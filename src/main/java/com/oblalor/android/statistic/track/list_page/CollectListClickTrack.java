/*
 * Records a collect click on a list-page fragment, with the car id and a status code, under a
 * fixed event id.
 */
package com.oblalor.android.statistic.track.list_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * @description 列表页 收藏点击
 */
public class CollectListClickTrack extends BaseStatisticTrack {
    public CollectListClickTrack(Fragment fragment, String status, String carId) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
        // Only a status of "0" maps to "1"; any other value, including null, maps to "2".
        putParams("status", "0".equals(status) ? "1" : "2");
        putParams("carid", carId);
    }

    @Override
    public String getEventId() {
        return "901545642139";
    }
}
