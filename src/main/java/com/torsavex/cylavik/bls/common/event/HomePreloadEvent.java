/*
 * Event object that reports a home preload request. It carries a type string and a boolean request
 * state.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * @description 首页预加载属性
 */
public class HomePreloadEvent {

    /**
     * The two preload types a sender can use. The constructor accepts any string.
     */
    public static final String PRELOAD_TYPE_FLOOR_INDEX = "floorIndex";
    public static final String PRELOAD_TYPE_HOME_CHANNEL = "homeChannel";

    public String preloadType;
    public boolean requestState;

    public HomePreloadEvent(String preloadType, boolean requestState) {
        this.preloadType = preloadType;
        this.requestState = requestState;
    }
}
