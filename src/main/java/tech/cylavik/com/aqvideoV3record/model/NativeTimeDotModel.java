/*
 * Holds three long times for one cut point: a start-dot time given at construction or later, and a
 * cut start and end filled in by setters.
 */
package tech.cylavik.com.aqvideoV3record.model;

import java.io.Serializable;

/**
 *描述: 打点时间
 */
public class NativeTimeDotModel implements Serializable{
    private long startCutDotTime;
    private long cutStartTime;
    private long cutEndTime;

    /**
     * This form leaves all three times at 0; the one-argument form sets only startCutDotTime, so
     * cutStartTime and cutEndTime stay 0 until their setters run.
     */
    public NativeTimeDotModel() {

    }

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
        return "NativeTimeDotModel{" +
                "startCutDotTime=" + startCutDotTime +
                ", cutStartTime=" + cutStartTime +
                ", cutEndTime=" + cutEndTime +
                '}';
    }
}
