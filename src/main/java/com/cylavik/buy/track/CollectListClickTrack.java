/*
 * Builds a list page click event whose status and car id are fixed at construction, so no setters
 * follow; it is keyed by the fragment's hash code and class name.
 */
package com.cylavik.buy.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class CollectListClickTrack extends BaseStatisticTrack {

    public CollectListClickTrack(Fragment fragment, String status, String carId) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(),
                fragment.getClass().getName());
        // Status "0" maps to "1"; any other value, including null, maps to "2".
        putParams("status", "0".equals(status) ? "1" : "2");
        putParams("carid", carId);

    }

    @Override
    public String getEventId() {
        return "901545642139";
    }
}
