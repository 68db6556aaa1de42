/*
 * Event object for a subscription change on a car. It carries the car id, a subscribe flag, a
 * notify-tip flag and a scene type.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * @description 订阅事件
 */
public class SubscribeEvent {

    public SubscribeEvent(String carId, boolean isSubscribe,
                          boolean isDoSthNotifyTip, int sceneType) {
        mCarId = carId;
        mIsSubscribe = isSubscribe;
        this.isDoSthNotifyTip = isDoSthNotifyTip;
        mSceneType = sceneType;
    }

    /**
     * The short form sets the scene type to -1 and leaves isDoSthNotifyTip false. Receivers can
     * test for -1 to tell it apart from the full form.
     */
    public SubscribeEvent(String carId, boolean isSubscribe) {
        mSceneType = -1;
        mCarId = carId;
        mIsSubscribe = isSubscribe;
    }

    public String mCarId;
    public boolean mIsSubscribe;
    public boolean isDoSthNotifyTip;
    public int mSceneType;
}
