/*
 * Holds the single play URL of a live room reply, which stays null until it is set.
 */
package com.cylavik.im.model.remote.bean;

/**
 * 直播间拉流地址
 */
public class LivePlayUrl {

    private String playUrl;

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
