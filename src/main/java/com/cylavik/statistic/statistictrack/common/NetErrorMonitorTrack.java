package com.cylavik.statistic.statistictrack.common;

import com.cylavik.statistic.StatisticTrack;

/**
 * Description:  网络错误监控
 */
public class NetErrorMonitorTrack extends StatisticTrack {

    /**
     * Shorter form passes an empty requestId, so the "requestId" field is still written for every
     * event.
     */
    public NetErrorMonitorTrack(String apiName, int errorCode, String errorData) {
        this(apiName, errorCode, errorData, "");
    }
    public NetErrorMonitorTrack(String apiName, int errorCode, String errorData, String requestId) {
        super(StatisticTrackType.MONITOR, null, 0, null);
        a("api_name", apiName);
        a("error_code", String.valueOf(errorCode));
        a("error_data", errorData);
        a("requestId", requestId);
    }

    @Override
    public String b() {
        // Fixed event id for network error monitoring; every instance reports under this same
        // value.
        return "2200000000000001";
    }
}
