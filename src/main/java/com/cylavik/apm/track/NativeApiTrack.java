/*
 * Holds the details of one native API failure and turns them into a NativeapiEvent at normal
 * level. The constructor stores the values, and createEvent copies them into the event builder
 * together with the common event parameters from BaseTrack.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;
import com.cylavik.apm.Utils;

/**
 * 原生调起h5 失败的时候收集此埋点
 *
 */
public class NativeApiTrack extends BaseTrack {

    private int mCode;
    private String mMessage;
    private String mH5Params;
    private String mH5SdkVersion;
    private String mNativeApiName;
    private String mNativeSdkVersion;
    private String mPageUrl;
    private String mExtra;

    public NativeApiTrack(int code, String message, String h5Params, String h5SdkVersion, String nativeApiName,
                          String nativeSdkVersion, String pageUrl, String extra) {

        mCode = code;
        // Every string argument passes through Utils.getNotNullStr before it is stored, unlike
        // OffCacheTrack, which keeps its strings as given.
        mMessage = Utils.getNotNullStr(message);
        mH5Params = Utils.getNotNullStr(h5Params);
        mH5SdkVersion = Utils.getNotNullStr(h5SdkVersion);
        mNativeApiName = Utils.getNotNullStr(nativeApiName);
        mNativeSdkVersion = Utils.getNotNullStr(nativeSdkVersion);
        mPageUrl = Utils.getNotNullStr(pageUrl);
        mExtra = Utils.getNotNullStr(extra);
    }

    @Override
    public EventID getEventId() {
        return EventID.NATIVE_API_EVENT;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }

    @Override
    public Object createEvent() {
        // Builds a new event on each call from the stored fields; mExtra goes into the ext
        // attributes field and mCode into the error code.
        return BaseParams.NativeapiEvent.newBuilder()
                .setEventParams(getEventCommParams())
                .setErrorCode(mCode)
                .setErrorMessage(mMessage)
                .setH5Params(mH5Params)
                .setH5SdkVersion(mH5SdkVersion)
                .setNativeApiName(mNativeApiName)
                .setNativeSdkVersion(mNativeSdkVersion)
                .setPageUrl(mPageUrl)
                .setExtAttributes(mExtra)
                .build();
    }
}
