/*
 * Event object that records, as a long, when a horizontal drag on the home page started.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * @description 首页水平拖动开始
 */
public class NotifyHorizontalScrollStartEvent {

    /**
     * This field is package-private; code outside the package reads it through getStartTime().
     */
    long startTime;

    public NotifyHorizontalScrollStartEvent(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }
}
