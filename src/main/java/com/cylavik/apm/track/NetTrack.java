/*
 * Collects the outcome, timing breakdown, addressing details and byte counts of one API call.
 * createEvent copies them, together with the shared event parameters, into an API event reported
 * as EVENT_NET_WORK at NORMAL level. The method string is only converted to its enum at that
 * point, through convertMethod.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;
import com.cylavik.apm.Utils;

//API接口耗时，URL地址，响应码
public class NetTrack extends BaseTrack {

    public NetTrack(String url, String msg, int code, long totalTime,
                    long dnsTime, long socket, long ssl, long request, long response,
                    String domain, String path, String method, long receiveByte, long sendByte) {
        // Only the url and message go through Utils.getNotNullStr; domain, path and method are
        // stored exactly as passed.
        mUrl = Utils.getNotNullStr(url);
        mMsg = Utils.getNotNullStr(msg);
        mCode = code;
        mTotalTime = totalTime;
        mDNSTime = dnsTime;
        mSocketTime = socket;
        mSSLTime = ssl;
        mRequestTime = request;
        mResponseTime = response;
        mDomain = domain;
        mPath = path;
        mMethod = method;
        mReceiveByte = receiveByte;
        mSendByte = sendByte;
    }

    private String mUrl;
    private String mMsg;
    private int mCode;
    private long mTotalTime;
    private long mDNSTime;
    private long mSocketTime;
    private long mSSLTime;
    private long mRequestTime;
    private long mResponseTime;
    private String mDomain;
    private String mPath;
    private String mMethod;
    private long mReceiveByte;
    private long mSendByte;

    /**
     * Maps a method name to the HttpMethod enum after upper-casing it, so "post" and "Post" both
     * give POST, while a name outside the eight listed, such as "PATCH", gives UNKNOWN_METHOD.
     */
    private BaseParams.HttpMethod convertMethod(String method) {
        // The name must be non-null, because toUpperCase on null throws NullPointerException. The
        // constructor stores the method unchecked, so that exception would only surface when
        // createEvent runs.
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
            case "TRACE":
                return BaseParams.HttpMethod.TRACE;
            case "OPTIONS":
                return BaseParams.HttpMethod.OPTIONS;
            case "CONNECT":
                return BaseParams.HttpMethod.CONNECT;
            default:
                return BaseParams.HttpMethod.UNKNOWN_METHOD;
        }
    }

    @Override
    public Object createEvent() {
        // Timings and byte counts are forwarded unchanged; the parts are not checked to add up to
        // the total time.
        return BaseParams.ApiEvent.newBuilder()
                .setApiName(mUrl)
                .setApiErrMessage(mMsg)
                .setApiRetCode(mCode)
                .setApiTime(mTotalTime)
                .setApiDnsTime(mDNSTime)
                .setApiSocketTime(mSocketTime)
                .setApiSslTime(mSSLTime)
                .setApiRequestTime(mRequestTime)
                .setApiResponseTime(mResponseTime)
                .setApiDomain(mDomain)
                .setApiPath(mPath)
                .setApiMethod(convertMethod(mMethod))
                .setApiReceiveByte(mReceiveByte)
                .setApiSendByte(mSendByte)
                .setEventParams(getEventCommParams())
                .build();
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_NET_WORK;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }
}
