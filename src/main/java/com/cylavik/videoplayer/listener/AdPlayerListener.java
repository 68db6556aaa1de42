/*
 * Ad playback callbacks whose four methods have empty bodies, so subclasses override only the
 * events they need.
 */
package com.cylavik.videoplayer.listener;

public class AdPlayerListener {
    ///广告播放完成
    public void onAdFinished() {

    }

    ///广告出错
    public void onAdError(String errorStr) {

    }

    ///广告前台状态发生变化
    public void onAdStateChanged(boolean isForeground) {

    }

    ///广告被点击
    public void onAdClick() {

    }
}
