/*
 * Carries a package name and version with a result code, message and extra text, and turns them
 * into an OffcacheEvent at normal level with the common parameters from BaseTrack.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;

/**
 * 离线包信息收集
 *
 */
public class OffCacheTrack extends BaseTrack {

    private String mPkgName;
    private String mPkgVersion;
    private int mCode;
    private String mMessage;
    private String mExtra;

    public OffCacheTrack(String pkgName, String pkgVersion, int code, String message, String extra) {

        // Strings are stored as given, without the getNotNullStr step NativeApiTrack applies, so a
        // null here reaches the builder unchanged.
        mPkgName = pkgName;
        mPkgVersion = pkgVersion;
        mCode = code;
        mMessage = message;
        mExtra = extra;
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
    public Object createEvent() {
        return BaseParams.OffcacheEvent.newBuilder()
                        .setEventParams(getEventCommParams())
                        .setErrorCode(mCode)
                        .setErrorMessage(mMessage)
                        .setOffcachePackageName(mPkgName)
                        .setOffcachePackageVersion(mPkgVersion)
                        .setOffcacheExtra(mExtra)
                        .build();
    }
}
