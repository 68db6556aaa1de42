/*
 * Records an exposure of similar cars on the detail page; the constructor adds no parameters, so
 * car ids and page key come only from setCarIdsAndPageKey.
 */
package com.oblalor.android.statistic.track.car_detail_page.similarity_car;

import android.app.Activity;
import android.text.TextUtils;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import java.util.List;

/**
 * 详情页相似车曝光
 */
public class DetailSimilarityBeseenTrack extends BaseStatisticTrack {

    public DetailSimilarityBeseenTrack(Activity activity) {

        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.DETAIL, activity.hashCode(),
                activity.getClass().getName());
    }

    /**
     * Joins its arguments with "@", e.g. ("A1", 2, "on", "B_C", "p3") gives "A1@2@on@B_C@p3".
     */
    public static String buildKey(String vipCarId, int index, String status, String carIds, String pageKey) {

        return String.format("%s@%d@%s@%s@%s", vipCarId, index, status, carIds, pageKey);
    }

    /**
     * Returns this so it can be chained onto the constructor; a list ["a", "b"] is sent as "a_b"
     * under "carids".
     */
    public DetailSimilarityBeseenTrack setCarIdsAndPageKey(List<String> vipCarIdList, String sliceKey) {

        putParams("carids", TextUtils.join("_", vipCarIdList));
        putParams("pagekey", sliceKey);
        return this;
    }

    @Override
    public String getEventId() {

        return "901545646291";
    }
}
