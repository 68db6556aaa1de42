package com.torsavex.cylavik.bl.content.rtc.model;

/**
 * Placeholder image of the live room: its url, shown while showLiveDefaultImg is 1.
 */
public class LiveDefaultImgModel {
    public String liveDefaultImg;
    public int showLiveDefaultImg;
}
