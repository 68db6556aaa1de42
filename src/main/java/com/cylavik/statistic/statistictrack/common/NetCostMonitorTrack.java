package com.cylavik.statistic.statistictrack.common;

import com.cylavik.statistic.StatisticTrack;

/**
 * Monitor event for one network call; every value is sent as a string parameter.
 */
public class NetCostMonitorTrack extends StatisticTrack {

    /**
     *
     * @param apiName  网络请求的 api
     * @param stay  请求耗时
     */
    public NetCostMonitorTrack(String apiName, long stay) {
        // Short form with an empty requestId, so every phase time is sent as "0".
        this(apiName, stay, "", 0, 0, 0, 0, 0, 0);
    }

    public NetCostMonitorTrack(String apiName, long stay, String requestId, long dnsTime, long socketConnectTime, long sslTime,
                               long requestTime, long responseTime, long latency) {
        // A monitor event carries no page type, hash code or page name.
        super(StatisticTrackType.MONITOR, null, 0, null);
        putParam("api_name", apiName);
        putParam("stay", stay + "");
        putParam("requestId", requestId);
        putParam("dnsTime", String.valueOf(dnsTime));
        putParam("socketConnectTime", String.valueOf(socketConnectTime));
        putParam("sslTime", String.valueOf(sslTime));
        putParam("requestTime", String.valueOf(requestTime));
        putParam("responseTime", String.valueOf(responseTime));
        putParam("latency", String.valueOf(latency));
    }

    @Override
    public String getTrackId() {
        return "2200000000000002";
    }
}
