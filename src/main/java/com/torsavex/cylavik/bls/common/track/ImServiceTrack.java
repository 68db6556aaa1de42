/*
 * Monitor event for the IM service with no page or source object. It carries the numeric code as a
 * string, together with the message and position.
 */
package com.torsavex.cylavik.bls.common.track;

import com.cylavik.framework.core.track.BaseStatisticTrack;

/**
 * im服务打点
 */

public class ImServiceTrack extends BaseStatisticTrack {

    public ImServiceTrack(int code, String message, String pos) {
        super(StatisticTrackType.MONITOR, null, 0, "");
        putParams("code", String.valueOf(code));
        putParams("msg", message);
        putParams("pos", pos);
    }

    @Override
    public String getEventId() {
        return "1299000000000006";
    }
}
