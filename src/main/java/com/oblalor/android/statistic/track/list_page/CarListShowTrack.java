/*
 * Builds a SHOW event for a list-page fragment and shares its event id with CarListClickTrack.
 * Chained setters add the shown car ids for an index range, the list layout, a push flag, a count
 * and any extra string pairs.
 */
package com.oblalor.android.statistic.track.list_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.oblalor.android.statistic.track.StatisticUtil;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class CarListShowTrack extends BaseStatisticTrack {
    public CarListShowTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
    }

    public CarListShowTrack setCarIdsForRange(int start, int end, ArrayList<String> carIds) {
        // The id string for start to end is produced by StatisticUtil.joinWithOffset, which
        // decides how the bounds apply to carIds.
        putParams("carids", StatisticUtil.joinWithOffset(start, end, carIds));
        return this;
    }

    /**
     * 车源大图模型
     */
    public CarListShowTrack setBigListModel() {
        // Uses the same list_model key as addChannelParams, which writes normal instead of big.
        putParams("list_model", "big");
        return this;
    }

    /**
     * 车源小图模型
     */
    public CarListShowTrack addChannelParams() {
        putParams("list_model", "normal");
        return this;
    }

    public CarListShowTrack setFromPush(boolean isFromPush) {
        // true is stored as "1" and false as "0".
        putParams("is_from_push", isFromPush ? "1" : "0");
        return this;
    }

    public CarListShowTrack setNum(int num) {
        putParams("num", String.valueOf(num));
        return this;
    }

    public CarListShowTrack addExtraParams(HashMap<String, String> params) {
        if (params == null || params.isEmpty()) {
            return this;
        }
        Set<String> keys = params.keySet();
        // Copies every key with its value; a null or empty map adds nothing.
        for (String key : keys) {
            putParams(key, params.get(key));
        }
        return this;
    }

    @Override
    public String getEventId() {
        return "0610000000000205";
    }
}
