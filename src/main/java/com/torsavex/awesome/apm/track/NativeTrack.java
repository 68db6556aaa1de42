/*
 * Describes one native page lifecycle step (page name, page time, lifecycle type and its duration)
 * and serializes it as a NORMAL-level NativeEvent under EVENT_NATIVE_PAGE.
 */
package com.torsavex.awesome.apm.track;

import appcommon.BaseParams;

import com.torsavex.awesome.apm.EventID;

public class NativeTrack extends BaseTrack {

    // pageName
    private String nativePageName;

    // Native页面时间
    private long nativeTime;

    // 生命周期类型
    private BaseParams.NativeLifecycle nativeLifecycle;

    // 生命周期耗时
    private long nativeLifecycleTime;

    /**
     * Unlike NativeApiTrack, this constructor stores values without null filtering. nativePageName
     * and nativeLifecycle reach protobuf setters in toProto, which throw NullPointerException on
     * null, so callers must pass non-null values.
     */
    public NativeTrack(String nativePageName, long nativeTime,
                       BaseParams.NativeLifecycle nativeLifecycle, long nativeLifecycleTime) {
        this.nativePageName = nativePageName;
        this.nativeTime = nativeTime;
        this.nativeLifecycle = nativeLifecycle;
        this.nativeLifecycleTime = nativeLifecycleTime;
    }


    @Override
    public EventID getEventId() {
        return EventID.EVENT_NATIVE_PAGE;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }

    @Override
    public Object toProto() {
        return BaseParams.NativeEvent.newBuilder()
                .setEventParams(buildCommParams())
                .setNativePageName(nativePageName)
                .setNativeTime(nativeTime)
                .setNativeLifecycle(nativeLifecycle)
                .setNativeLifecycleTime(nativeLifecycleTime)
                .build();
    }

}
