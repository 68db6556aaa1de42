/*
 * Builds a monitor-type statistic event for the IM service and records a result code, a message
 * and a position string as parameters under a fixed event id.
 */
package com.oblalor.android.statistic.track.custom;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;

/**
 * @Description IM 服务上报
 */
public class ImServiceTrack extends BaseStatisticTrack {


    public ImServiceTrack(int code, String msg, String pos) {
        super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, "");
        // Only the code is converted; msg and pos are passed to putParams exactly as given.
        putParams("code", String.valueOf(code));
        putParams("msg", msg);
        putParams("pos", pos);
    }

    @Override
    public String getEventId() {
        return "1299000000000006";
    }

}
