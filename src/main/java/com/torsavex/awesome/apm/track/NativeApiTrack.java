/*
 * Records the outcome of one native API called from the H5 bridge: the error code and message, the
 * H5 parameters, the SDK versions on both sides, the page URL and extra attributes. Every string
 * passes through Utils.getNotNullStr at construction. toProto copies the stored values, together
 * with the common header, into a NativeapiEvent reported as NATIVE_API_EVENT at NORMAL level.
 */
package com.torsavex.awesome.apm.track;

import appcommon.BaseParams;

import com.torsavex.awesome.apm.EventID;
import com.torsavex.awesome.apm.Utils;

/**
 * bridge层 js回调native相关信息的track
 */

public class NativeApiTrack extends BaseTrack {

    // 错误码
    private int errorCode;

    // 错误信息
    private String errorMessage;

    // 接收到的h5参数
    private String h5Params;

    // 接收到h5的sdk版本
    private String h5SdkVersion;

    // 被回调的api
    private String nativeApiName;

    // 使用的sdk版本
    private String nativeSdkVersion;

    // 当前页面
    private String pageUrl;

    // 扩展字段
    private String extAttributes;

    public NativeApiTrack(int errorCode, String errorMessage, String h5Params,
                          String h5SdkVersion, String nativeApiName,
                          String nativeSdkVersion, String pageUrl,
                          String extAttributes) {
        // errorCode is copied unchanged. Every String argument goes through Utils.getNotNullStr
        // before it reaches the generated protobuf setters in toProto, which reject null.
        this.errorCode = errorCode;
        this.errorMessage = Utils.getNotNullStr(errorMessage);
        this.h5Params = Utils.getNotNullStr(h5Params);
        this.h5SdkVersion = Utils.getNotNullStr(h5SdkVersion);
        this.nativeApiName = Utils.getNotNullStr(nativeApiName);
        this.nativeSdkVersion = Utils.getNotNullStr(nativeSdkVersion);
        this.pageUrl = Utils.getNotNullStr(pageUrl);
        this.extAttributes = Utils.getNotNullStr(extAttributes);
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
    public Object toProto() {
        // Builds the common header at this call, then copies each stored value into its own
        // message field. No value is transformed on the way.
        return BaseParams.NativeapiEvent.newBuilder()
                .setEventParams(buildCommParams())
                .setErrorCode(errorCode)
                .setErrorMessage(errorMessage)
                .setH5Params(h5Params)
                .setH5SdkVersion(h5SdkVersion)
                .setNativeApiName(nativeApiName)
                .setNativeSdkVersion(nativeSdkVersion)
                .setPageUrl(pageUrl)
                .setExtAttributes(extAttributes)
                .build();
    }

}
