/*
 * Reports the result of handling one offline package (name, version, error code and message, extra
 * text) as a NORMAL-level OffcacheEvent under OFF_CACHE_EVENT.
 */
package com.torsavex.awesome.apm.track;

import appcommon.BaseParams;

import com.torsavex.awesome.apm.EventID;

/**
 * 离线包相关指标上报
 */
public class OffCacheTrack extends BaseTrack {

    private String packageName;
    private String packageVersion;
    private int errorCode;
    private String errorMessage;
    // 离线包附加信息
    private String extra;

    /**
     * Strings are kept exactly as given, with no null filtering. toProto hands them to protobuf
     * setters that throw on null, so callers must supply non-null values, for example an empty
     * extra rather than null.
     */
    public OffCacheTrack(String packageName, String packageVersion, int errorCode,
                         String errorMessage, String extra) {
        this.packageName = packageName;
        this.packageVersion = packageVersion;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.extra = extra;
    }

    @Override
    public EventID getEventId() {
        return EventID.OFF_CACHE_EVENT;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }

    @Override
    public Object toProto() {
        return BaseParams.OffcacheEvent.newBuilder()
                .setEventParams(buildCommParams())
                .setErrorCode(errorCode)
                .setErrorMessage(errorMessage)
                .setOffcachePackageName(packageName)
                .setOffcachePackageVersion(packageVersion)
                .setOffcacheExtra(extra)
                .build();
    }
}
