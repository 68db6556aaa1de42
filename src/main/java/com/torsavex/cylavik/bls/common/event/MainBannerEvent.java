/*
 * Event object with a flag that says whether the main top banner is shown.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * @description 首页顶部banner
 */
public class MainBannerEvent {
    public MainBannerEvent(boolean isShowMainBanner) {
        this.isShowMainBanner = isShowMainBanner;
    }

    public boolean isShowMainBanner;
}
