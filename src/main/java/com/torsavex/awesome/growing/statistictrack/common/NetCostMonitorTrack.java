package com.torsavex.awesome.growing.statistictrack.common;

import com.torsavex.awesome.growing.StatisticTrack;

/**
 * 网络请求耗時监控
 */
public class NetCostMonitorTrack extends StatisticTrack {
    @Override
    public String getEventId() {
        return "2200000000000002";
    }

    /**
     * 网络请求耗時监控
     *
     * @param apiName 接口名称
     * @param stay    请求接口耗时
     */
    public NetCostMonitorTrack(String apiName, long stay) {
        // Passes an empty request id and zero for every timing, so these keys are still sent with
        // a value of zero.
        this(apiName, stay, "", 0, 0, 0, 0, 0, 0);
    }

    /**
     * 网络请求耗時监控，增加关键环节输出
     *
     * @param apiName 接口名称
     * @param stay    请求接口耗时
     * @param requestId 请求id
     * @param dnsTime dns解析时间
     * @param socketConnectTime socketConnect连接时间
     * @param sslTime ssl连接时间
     * @param requestTime 发起请求的时间
     * @param responseTime 响应体接收时间
     * @param latency 响应头接收时间
     */
    public NetCostMonitorTrack(String apiName, long stay,String requestId,long dnsTime,long socketConnectTime,long sslTime,long requestTime,long responseTime,long latency) {
        // Each timing is written as its own parameter, in milliseconds as the listener computes
        // it.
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
}
