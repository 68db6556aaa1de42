package com.torsavex.awesome.apm.track;

import appcommon.BaseParams;

import com.torsavex.awesome.apm.EventID;

/**
 * Network timing event filled by direct field writes. The long fields default to 0 when a phase
 * never happened.
 */
public class NetTrack extends BaseTrack {

    // api名称
    public String apiName;

    // 请求方法
    public String apiMethod;

    // 请求
    public long callStart;
    public long callEnd;
    public long dnsStart;
    public long dnsEnd;
    public long connectStart;
    public long sslStart;
    public long sslEnd;
    public long connectEnd;

    /**
     * connectReused表示连接是否被复用
     */
    public boolean connectReused;
    public long connectAcquired;
    public long connectReleased;

    public long requestHeaderStart;
    public long requestHeaderEnd;
    public long requestBodyStart;
    public long requestBodyEnd;
    public long responseHeaderStart;
    public long responseHeaderEnd;
    public long responseBodyStart;
    public long responseBodyEnd;

    public long requestHeaderBytes;
    public long requestBodyBytes;
    public long responseHeaderBytes;
    public long responseBodyBytes;
    // api请求返回http状态码
    public int httpCode;

    // 请求出现的异常错误码
    public int networkErrorCode;

    // 请求出现的异常错误信息
    public String networkErrorMessage = "";

    @Override
    public EventID getEventId() {
        return EventID.EVENT_NET_WORK;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }

    @Override
    public Object toProto() {
        // apiName must be set and apiMethod must be non-null before this runs. parseHttpMethod
        // dereferences apiMethod, and protobuf rejects null strings.
        return BaseParams.ApiEventV2.newBuilder()
                .setApiName(apiName)
                .setApiMethod(parseHttpMethod(apiMethod))
                .setApiCallStart(callStart)
                .setApiCallEnd(callEnd)
                .setApiDnsStart(dnsStart)
                .setApiDnsEnd(dnsEnd)
                .setApiConnectStart(connectStart)
                .setApiConnectEnd(connectEnd)
                .setApiSslStart(sslStart)
                .setApiSslEnd(sslEnd)
                .setApiConnectAcquired(connectAcquired)
                .setApiConnectReleased(connectReleased)
                .setApiRequestHeaderStart(requestHeaderStart)
                .setApiRequestHeaderEnd(requestHeaderEnd)
                .setApiRequestBodyStart(requestBodyStart)
                .setApiRequestBodyEnd(requestBodyEnd)
                .setApiResponseHeaderStart(responseHeaderStart)
                .setApiResponseHeaderEnd(responseHeaderEnd)
                .setApiResponseBodyStart(responseBodyStart)
                .setApiResponseBodyEnd(responseBodyEnd)
                .setApiRequestHeaderBytes(requestHeaderBytes)
                .setApiRequestBodyBytes(requestBodyBytes)
                .setApiResponseHeaderBytes(responseHeaderBytes)
                .setApiResponseBodyBytes(responseBodyBytes)
                .setApiHttpCode(httpCode)
                .setApiNetworkErrorCode(networkErrorCode)
                .setApiNetworkErrorMessage(networkErrorMessage)
                .setApiConnectReused(connectReused ? 1 : 0)
                .setEventParams(buildCommParams())
                .build();
    }

    /**
     * Matching ignores case, so "get" gives GET. Any verb not listed, such as PATCH, maps to
     * UNKNOWN_METHOD.
     */
    private BaseParams.HttpMethod parseHttpMethod(String method) {
        switch (method.toUpperCase()) {
            case "GET":
                return BaseParams.HttpMethod.GET;
            case "HEAD":
                return BaseParams.HttpMethod.HEAD;
            case "POST":
                return BaseParams.HttpMethod.POST;
            case "PUT":
                return BaseParams.HttpMethod.PUT;
            case "DELETE":
                return BaseParams.HttpMethod.DELETE;
            case "CONNECT":
                return BaseParams.HttpMethod.CONNECT;
            case "OPTIONS":
                return BaseParams.HttpMethod.OPTIONS;
            case "TRACE":
                return BaseParams.HttpMethod.TRACE;
            default:
                return BaseParams.HttpMethod.UNKNOWN_METHOD;
        }
    }

}
