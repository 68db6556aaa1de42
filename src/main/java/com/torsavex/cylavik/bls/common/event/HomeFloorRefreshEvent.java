/*
 * Event object that names, by its key, the home floor that refreshed.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * 首页单个楼层发生刷新的事件
 */
public class HomeFloorRefreshEvent {
    public String floorKey;

    public HomeFloorRefreshEvent(String floorKey) {
        this.floorKey = floorKey;
    }
}
