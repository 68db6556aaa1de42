/*
 * Builds a monitor-type statistic event for an IM push result and records the integer status and
 * the URL as string parameters under a fixed event id.
 */
package com.oblalor.android.statistic.track.custom;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;

/**
 * @Description IM 推送上报
 */
public class ImPushTrack extends BaseStatisticTrack {


    public ImPushTrack(int status, String url) {
        super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, "");
        // The int status is turned into its decimal string, so 200 is stored as "200".
        putParams("status", String.valueOf(status));
        putParams("url", url);
    }

    @Override
    public String getEventId() {
        return "1299000000000005";
    }

}
