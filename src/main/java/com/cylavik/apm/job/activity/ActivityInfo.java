/*
 * Maps Activity lifecycle event codes to the NativeLifecycle numbers sent in reports. Both
 * constants are taken from that enum, so getNativeLifecycle returns them unchanged.
 */
package com.cylavik.apm.job.activity;

import appcommon.BaseParams;

/**
 * Activity生命周期事件的类型
 */
public class ActivityInfo {

    /** 首帧显示 **/
    public static final int FIRST_FRAME = BaseParams.NativeLifecycle.FIRST_FRAME.getNumber();
    /** onCreate **/
    public static final int ON_CREATE = BaseParams.NativeLifecycle.ON_CREATE.getNumber();

    /**
     * 把saveActivityInfo的事件类型转换为上报的NativeLifecycle值，未知的事件为UNKNOWN_LIFECYCLE
     */
    public static int getNativeLifecycle(int event) {
        // forNumber returns null for any number that has no NativeLifecycle constant.
        BaseParams.NativeLifecycle lifecycle = BaseParams.NativeLifecycle.forNumber(event);
        return lifecycle == null ? BaseParams.NativeLifecycle.UNKNOWN_LIFECYCLE.getNumber() : lifecycle.getNumber();
    }
}
