/*
 * Serializable record of three long times for one cut point: startCutDotTime, cutStartTime and
 * cutEndTime.
 */
package com.torsavex.awesome.finance.aqvideo2.model;

import java.io.Serializable;

/**
 * description:断点时间model
 * <p>
 */

public class NativeTimeDotModel implements Serializable {

    private long startCutDotTime;
    private long cutStartTime;
    private long cutEndTime;

    /**
     * The no-argument constructor lets Gson build instances during deserialization.
     */
    public NativeTimeDotModel() {}
    /**
     * Sets only startCutDotTime; cutStartTime and cutEndTime stay 0 until their setters run, and
     * toString then prints those zeros.
     */
    public NativeTimeDotModel(long startCutDotTime) {
        this.startCutDotTime = startCutDotTime;
    }

    public long getStartCutDotTime() {
        return startCutDotTime;
    }

    public void setStartCutDotTime(long startCutDotTime) {
        this.startCutDotTime = startCutDotTime;
    }

    public long getCutStartTime() {
        return cutStartTime;
    }

    public void setCutStartTime(long cutStartTime) {
        this.cutStartTime = cutStartTime;
    }

    public long getCutEndTime() {
        return cutEndTime;
    }

    public void setCutEndTime(long cutEndTime) {
        this.cutEndTime = cutEndTime;
    }

    @Override
    public String toString() {
        return "NativeTimeDotModel{" + "startCutDotTime=" + startCutDotTime + ", cutStartTime=" + cutStartTime + ", cutEndTime=" + cutEndTime + '}';
    }
}
