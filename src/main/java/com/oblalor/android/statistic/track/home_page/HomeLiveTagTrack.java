/*
 * Builds an event for the live-stream tag on the home page, where the caller picks the track type
 * so that one event id serves several kinds of interaction. Store number, scene, group and city
 * ids are attached as parameters.
 */
package com.oblalor.android.statistic.track.home_page;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * @Description 首页直播标签埋点
 */
public class HomeLiveTagTrack extends BaseStatisticTrack {

    public HomeLiveTagTrack(StatisticTrack.StatisticTrackType trackType, Fragment fragment, String storeNum, String sceneId,
                            String groupId, String cityId) {
        // Page type is fixed to INDEX, whatever track type is passed in.
        super(trackType, PageType.INDEX, fragment.hashCode(), fragment.getClass().getName());
        // Each id is added only when it is non-empty, so the parameter set varies from one event
        // to the next.
        if (!TextUtils.isEmpty(storeNum)) {
            putParams("storenum", storeNum);
        }
        if (!TextUtils.isEmpty(sceneId)) {
            putParams("sceneId", sceneId);
        }
        if (!TextUtils.isEmpty(groupId)) {
            putParams("groupId", groupId);
        }
        if (!TextUtils.isEmpty(cityId)) {
            putParams("cityId", cityId);
        }
    }

    @Override
    public String getEventId() {
        return "901545646257";
    }

}
