/*
 * Records a business error from a network call using the superclass constructor that takes only an
 * event id, then adds the url, the request params, the code and the message.
 */
package com.torsavex.awesome.growing.statistictrack.common;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.growing.TrackEventIds;

import java.util.Map;

/**
 * 网络请求业务逻辑错误
 */
public class NetBusinessErrorTrack extends StatisticTrack {

    /**
     * 网络请求业务逻辑错误
     *
     * @param url      请求url
     * @param params   请求参数
     * @param errCode  错误码
     * @param errorMsg 错误信息
     */
    public NetBusinessErrorTrack(String url, Map<String, String> params, int errCode, String errorMsg) {
        super(TrackEventIds.ID_NET_BUSINESS_ERROR);
        putParams("url", url);
        // Null or empty params add nothing; each key gets a param_ prefix, so {page=2} becomes
        // param_page=2 and cannot collide with url, code or message.
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                putParams("param_" + entry.getKey(), entry.getValue());
            }
        }
        putParams("code", String.valueOf(errCode));
        putParams("message", errorMsg);
    }
}
