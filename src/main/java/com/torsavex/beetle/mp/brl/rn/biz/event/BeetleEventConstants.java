package com.torsavex.beetle.mp.brl.rn.biz.event;

/**
 * 发给 RN 的公共事件名，与 H5 容器的同名事件对应
 */
public enum BeetleEventConstants {
    /**
     * 全容器广播（H5 的 NotifyEvent）
     */
    NOTIFY_REACT_NATIVE("NotifyEvent"),
    /**
     * 登录状态变化（userState 1 登录，0 退出）
     */
    REPORT_STATE("reportState"),
    /**
     * 返回键（禁止返回时交给 RN 处理）
     */
    BACK_PRESSED("backPressed");

    private final String eventName;

    BeetleEventConstants(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
