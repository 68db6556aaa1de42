package com.cylavik.liveroom;

/**
 * What the live page should do once the user has logged in: open url, and/or ask for the clues
 * of carId, reported under source (the click position, e.g. "app_live_detail_popup_coupon").
 */
public class LiveLoginTransferInfo {
    public String url;
    public String carId;
    public String source;

    public LiveLoginTransferInfo(String url, String carId, String source) {
        this.url = url;
        this.carId = carId;
        this.source = source;
    }
}
