/*
 * Event object from the router module that pairs a car id with a subscribe or unsubscribe flag.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * @description 路由模块订阅事件
 */
public class RouterSubscribeEvent {
    public RouterSubscribeEvent(String carId, boolean isSubscribe) {
        this.mCarId = carId;
        this.mIsSubscribe = isSubscribe;
    }

    public String mCarId;
    public boolean mIsSubscribe;
}
