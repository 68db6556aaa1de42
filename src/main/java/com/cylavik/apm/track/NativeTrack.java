/*
 * Describes one native page timing: the page name, its total time, and a lifecycle stage with its
 * own time. createEvent packs these with the shared event parameters into a native event reported
 * as EVENT_NATIVE_PAGE. The int constructor maps the lifecycle number to the enum and then
 * delegates to the enum constructor.
 */
package com.cylavik.apm.track;

import appcommon.BaseParams;

import com.cylavik.apm.EventID;

//Native 各页面打开耗时曲线track
public class NativeTrack extends BaseTrack {

    public NativeTrack(String name, long time, BaseParams.NativeLifecycle lifecycle, long lifecycleTime) {
        this.nativePageName = name;
        this.nativeTime = time;
        this.nativeLifecycle = lifecycle;
        this.nativeLifecycleTime = lifecycleTime;
    }

    /**
     * Takes the lifecycle as its NativeLifecycle number (see ActivityInfo.getNativeLifecycle).
     */
    public NativeTrack(String name, long time, int lifecycle, long lifecycleTime) {
        // forNumber returns null for a number with no matching constant, so such a number, for
        // example one past the last defined stage, falls back to UNKNOWN_LIFECYCLE instead of
        // reaching the builder as null.
        this(name, time, BaseParams.NativeLifecycle.forNumber(lifecycle) == null
                ? BaseParams.NativeLifecycle.UNKNOWN_LIFECYCLE : BaseParams.NativeLifecycle.forNumber(lifecycle), lifecycleTime);
    }

    private String nativePageName;
    private long nativeTime;

    private BaseParams.NativeLifecycle nativeLifecycle;
    private long nativeLifecycleTime;

    @Override
    public Object createEvent() {
        return BaseParams.NativeEvent.newBuilder()
                .setEventParams(getEventCommParams())
                .setNativePageName(nativePageName)
                .setNativeTime(nativeTime)
                .setNativeLifecycle(nativeLifecycle)
                .setNativeLifecycleTime(nativeLifecycleTime)
                .build();
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_NATIVE_PAGE;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }
}
