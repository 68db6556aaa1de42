/*
 * Builds a monitor-type statistic event for a failed network call, storing the API name, error
 * code, error data and request id as string parameters under a fixed event id.
 */
package com.cylavik.statistic.statistictrack.common;

import com.cylavik.statistic.StatisticTrack;

/**
 * Description:  网络错误监控
 */
public class NetErrorMonitorTrack extends StatisticTrack {

    public NetErrorMonitorTrack(String apiName, int errorCode, String errorData) {
        this(apiName, errorCode, errorData, "");
    }
    public NetErrorMonitorTrack(String apiName, int errorCode, String errorData, String requestId) {
        super(StatisticTrackType.MONITOR, null, 0, null);
        putParams("api_name", apiName);
        // The int code is stored as its decimal text, so 404 becomes "404".
        putParams("error_code", String.valueOf(errorCode));
        putParams("error_data", errorData);
        putParams("requestId", requestId);
    }

    @Override
    public String getEventId() {
        return "2200000000000001";
    }
}
