/*
 * Holds the timing, size and result data of one HTTP call. Whoever observes the call fills in the
 * public fields directly, and toProto then converts them into an ApiEventV2 message. Phase
 * timestamps come in start/end pairs (DNS, connect, SSL, request and response header and body),
 * plus the connection acquire and release marks, and byte counts are copied unchanged. The method
 * string is mapped to the HttpMethod enum and the reuse flag to 1 or 0. upload and report both
 * hand the track to APMManager.
 */
package com.torsavex.awesome.apm.track;

import appcommon.BaseParams;

import com.torsavex.awesome.apm.EventID;

public class NetTrack extends BaseTrack {

    // api名称
    public String mUrl;

    // 请求方法
    public String mMethod;

    // 请求
    public long mCallStart;
    /**
     * Each start/end pair is copied as is and no duration is computed here. For example, mDnsStart
     * 100 and mDnsEnd 120 are sent as two values, leaving the difference of 20 to consumers.
     */
    public long mCallEnd;
    public long mDnsStart;
    public long mDnsEnd;
    public long mConnectStart;
    public long mSslStart;
    public long mSslEnd;
    public long mConnectEnd;

    /**
     * connectReused表示连接是否被复用
     */
    public boolean mIsConnectionReused;
    /**
     * The acquired and released marks are reported independently of mIsConnectionReused.
     */
    public long mConnectionAcquired;
    public long mConnectionReleased;

    /**
     * Header and body timestamps are separate pairs for both request and response, so the two
     * phases can be measured apart.
     */
    public long mRequestHeaderStart;
    public long mRequestHeaderEnd;
    public long mRequestBodyStart;
    public long mRequestBodyEnd;
    public long mResponseHeaderStart;
    public long mResponseHeaderEnd;
    public long mResponseBodyStart;
    public long mResponseBodyEnd;

    /**
     * Byte counts stay 0 when the caller never sets them, and 0 is what the message then carries.
     */
    public long mRequestHeadBytes;
    public long mRequestBodyBytes;
    public long mResponseHeadBytes;
    public long mResponseBodyBytes;
    // api请求返回http状态码
    public int mResponseCode;

    // 请求出现的异常错误码
    public int mNetworkErrorCode;

    // 请求出现的异常错误信息
    public String mNetworkErrorMsg = "";

    // 接口返回的业务码与业务信息
    public int mApiBizCode;
    public String mApiBizMessage = "";

    @Override
    public EventID getEventId() {
        return EventID.EVENT_NET_WORK;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }

    /**
     * mIsConnectionReused is sent as the integer 1 when true and 0 when false.
     */
    @Override
    public Object toProto() {
        // mUrl must be set and mMethod must be non-null before this runs. parseHttpMethod
        // dereferences mMethod, and protobuf rejects null strings.
        return BaseParams.ApiEventV2.newBuilder()
                .setApiName(mUrl)
                .setApiMethod(parseHttpMethod(mMethod))
                .setApiCallStart(mCallStart)
                .setApiCallEnd(mCallEnd)
                .setApiDnsStart(mDnsStart)
                .setApiDnsEnd(mDnsEnd)
                .setApiConnectStart(mConnectStart)
                .setApiConnectEnd(mConnectEnd)
                .setApiSslStart(mSslStart)
                .setApiSslEnd(mSslEnd)
                .setApiConnectAcquired(mConnectionAcquired)
                .setApiConnectReleased(mConnectionReleased)
                .setApiRequestHeaderStart(mRequestHeaderStart)
                .setApiRequestHeaderEnd(mRequestHeaderEnd)
                .setApiRequestBodyStart(mRequestBodyStart)
                .setApiRequestBodyEnd(mRequestBodyEnd)
                .setApiResponseHeaderStart(mResponseHeaderStart)
                .setApiResponseHeaderEnd(mResponseHeaderEnd)
                .setApiResponseBodyStart(mResponseBodyStart)
                .setApiResponseBodyEnd(mResponseBodyEnd)
                .setApiRequestHeaderBytes(mRequestHeadBytes)
                .setApiRequestBodyBytes(mRequestBodyBytes)
                .setApiResponseHeaderBytes(mResponseHeadBytes)
                .setApiResponseBodyBytes(mResponseBodyBytes)
                .setApiHttpCode(mResponseCode)
                .setApiNetworkErrorCode(mNetworkErrorCode)
                .setApiNetworkErrorMessage(mNetworkErrorMsg)
                .setApiConnectReused(mIsConnectionReused ? 1 : 0)
                .setEventParams(buildCommParams())
                .build();
    }

    private BaseParams.HttpMethod parseHttpMethod(String method) {
        // Matching ignores case through toUpperCase, so "post" becomes POST. Any verb outside the
        // eight listed, such as "PATCH", maps to UNKNOWN_METHOD instead of failing.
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

    /**
     * Reports this track (same as report()).
     */
    public void upload() {
        report();
    }

}
