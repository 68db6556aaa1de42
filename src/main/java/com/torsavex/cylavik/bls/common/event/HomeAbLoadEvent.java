/*
 * Event object that reports, as a boolean, whether the home AB data loaded.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * 首页AB加载成功事件
 */
public class HomeAbLoadEvent {

    public boolean isSuccess;

    public HomeAbLoadEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
