package com.torsavex.awesome.growing.statistictrack.common;

import com.torsavex.awesome.growing.StatisticTrack;

/**
 * 网络请求异常统计监控
 */
public class NetErrorMonitorTrack extends StatisticTrack {
    @Override
    public String getEventId() {
        return "2200000000000001";
    }

    /**
     * 网络请求异常统计监控
     *
     * @param apiName    接口名称
     * @param error_code 接口异常后错误码
     * @param error_data 接口异常后错误信息
     */
    public NetErrorMonitorTrack(String apiName, int error_code, String error_data) {
        // Defaults the request id to an empty string so the requestId key is always present.
        this(apiName,error_code,error_data,"");
    }
    /**
     * 网络请求异常统计监控
     * @param apiName 接口名称
     * @param error_code 接口异常后错误码
     * @param error_data 接口异常后错误信息
     * @param requestId 请求id
     */
    public NetErrorMonitorTrack(String apiName, int error_code, String error_data, String requestId) {
        // A monitor event with no page; the error code is written as text, for example -1 becomes
        // "-1".
        super(StatisticTrackType.MONITOR, null, 0, null);
        putParams("api_name", apiName);
        putParams("error_code", String.valueOf(error_code));
        putParams("error_data", error_data);
        putParams("requestId", requestId);
    }

}
