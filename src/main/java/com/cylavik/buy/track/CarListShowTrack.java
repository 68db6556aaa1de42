/*
 * Builds a SHOW event for a list page, with chained setters that record the visible car id range,
 * list layout, push origin, count and free string parameters. It shares its event id with
 * CarListClickTrack and differs in the track type passed to the base constructor.
 */
package com.cylavik.buy.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.cylavik.bls.common.track.StatisticUtil;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class CarListShowTrack extends BaseStatisticTrack {

    public CarListShowTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "0610000000000205";
    }

    /**
     * Hands the start and end positions and the id list to StatisticUtil.joinIndexedItems and
     * stores the returned string as carids.
     */
    public CarListShowTrack setCarids(int startPosition, int endPosition, ArrayList<String> carIds) {
        putParams("carids", StatisticUtil.joinIndexedItems(startPosition, endPosition, carIds));
        return this;
    }

    /**
     * applyBigListModel and applyNormalListModel write the same key, list_model, with different
     * values.
     */
    public CarListShowTrack applyBigListModel() {
        putParams("list_model", "big");
        return this;
    }

    public CarListShowTrack applyNormalListModel() {
        putParams("list_model", "normal");
        return this;
    }

    /**
     * true is stored as "1" and false as "0".
     */
    public CarListShowTrack setFromPush(boolean isFromPush) {
        putParams("is_from_push", isFromPush ? "1" : "0");
        return this;
    }

    public CarListShowTrack setNum(int num) {
        putParams("num", String.valueOf(num));
        return this;
    }

    /**
     * Copies each key with its own value from a non-empty map; a null or empty map adds nothing.
     */
    public CarListShowTrack addStringParams(HashMap<String, String> params) {
        if (params != null && !params.isEmpty()) {
            Iterator<String> iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                putParams(key, params.get(key));
            }
        }
        return this;
    }
}
