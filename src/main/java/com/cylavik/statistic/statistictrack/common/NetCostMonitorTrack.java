/*
 * Records one network request as a monitor-type statistic event. Each constructor stores the API
 * name, the total time and the per-phase timings as string parameters under fixed keys. getEventId
 * supplies the fixed id for this event.
 */
package com.cylavik.statistic.statistictrack.common;

import com.cylavik.statistic.StatisticTrack;

public class NetCostMonitorTrack extends StatisticTrack {

    /**
     *
     * @param apiName  网络请求的 api
     * @param stay  请求耗时
     */
    public NetCostMonitorTrack(String apiName, long stay) {
        // The short form sends zero for every phase timing, so all nine parameter keys are still
        // written.
        this(apiName, stay, "", 0, 0, 0, 0, 0, 0);
    }

    public NetCostMonitorTrack(String apiName, long stay, String requestId, long dnsTime, long socketConnectTime, long sslTime,
                               long requestTime, long responseTime, long latency) {
        super(StatisticTrackType.MONITOR, null, 0, null);
        putParams("api_name", apiName);
        putParams("stay", stay + "");
        putParams("requestId", requestId);
        putParams("dnsTime", String.valueOf(dnsTime));
        putParams("socketConnectTime", String.valueOf(socketConnectTime));
        putParams("sslTime", String.valueOf(sslTime));
        putParams("requestTime", String.valueOf(requestTime));
        putParams("responseTime", String.valueOf(responseTime));
        putParams("latency", String.valueOf(latency));
    }

    @Override
    public String getEventId() {
        return "2200000000000002";
    }
}
