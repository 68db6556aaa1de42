/*
 * Maps JSON for a display with two pod icons, their show times, icon size, tracking and action
 * fields. It parses the string show times with a 3000 fallback and tells whether both icons are
 * present.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class RtcSopModel {


    @JSONField(name = "backgroundIcon")
    public String backgroundIcon;

    @JSONField(name = "firstPodIcon")
    public String firstPodIcon;

    @JSONField(name = "firstPodShowTime")
    public String firstPodShowTime;

    @JSONField(name = "secondPodIcon")
    public String secondPodIcon;

    @JSONField(name = "secondPodShowTime")
    public String secondPodShowTime;

    @JSONField(name = "width")
    public int iconWidth;

    @JSONField(name = "height")
    public int iconHeight;

    @JSONField(name = "trackingInfo")
    public String trackingInfo;

    /**
     * The JSON key H5TrackingInfo lands in transData, not in a field of the same name.
     */
    @JSONField(name = "H5TrackingInfo")
    public String transData;

    @JSONField(name = "action")
    public String action;


    @JSONField(name = "anchorId")
    public String anchorId;

    @JSONField(name = "title")
    public String title;

    /**
     * Parses the string as it is, with no unit scaling, so "1500" gives 1500. A null or
     * non-numeric value is caught, its stack trace is printed and 3000 is returned, so "abc" gives
     * 3000.
     */
    public int getFirstPodShowTime() {
        try {
            return Integer.parseInt(firstPodShowTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 3000;
    }

    /**
     * Uses the same parse and the same 3000 fallback as getFirstPodShowTime, applied to
     * secondPodShowTime.
     */
    public int getSecondPodShowTime() {
        try {
            return Integer.parseInt(secondPodShowTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 3000;
    }


    /**
     * True only when both firstPodIcon and secondPodIcon are non-null and non-empty.
     */
    public boolean isWillAnimation() {
        return !TextUtils.isEmpty(firstPodIcon) && !TextUtils.isEmpty(secondPodIcon);
    }

}
