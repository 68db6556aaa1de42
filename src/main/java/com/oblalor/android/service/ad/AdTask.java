/*
 * Holds one ad request: its position, whether the image must be downloaded, a download listener,
 * and the AdModel that AdService fills in once an item is picked. Instances come from Builder,
 * which sets only the position and needDownload, so listener, extras, forced and level stay at
 * their defaults and enabled starts true.
 */
package com.oblalor.android.service.ad;

import com.oblalor.android.service.ad.model.AdModel;

import java.util.Map;

/**
 * 广告任务类
 */
public class AdTask {

    private AdDownloadListener listener;

    private String adPos;

    private boolean needDownload;

    private boolean enabled;

    private boolean forced;

    private int level;

    /**
     * AdService writes this after picking an item, and showSplashAd reads its localImagePath.
     */
    public AdModel adModel;

    private Map<String, String> extras;

    public AdTask(Builder builder) {
        adPos = builder.adPos;
        needDownload = builder.needDownload;
        listener = builder.listener;
        extras = builder.extras;
        enabled = builder.enabled;
        forced = builder.forced;
        level = builder.level;
    }

    public String getAdPos() {
        return adPos;
    }

    public boolean isNeedDownload() {
        return needDownload;
    }

    public AdDownloadListener getListener() {
        return listener;
    }

    /**
     * AdService calls this before downloading, replacing the builder's listener.
     */
    public void setListener(AdDownloadListener listener) {
        this.listener = listener;
    }

    public static class Builder {

        private String adPos;

        private boolean enabled = true;

        private boolean forced;

        private boolean needDownload;

        private AdDownloadListener listener;

        private Map<String, String> extras;

        private int level;

        public Builder(String adPos) {
            this.adPos = adPos;
        }

        public Builder setNeedDownload(boolean needDownload) {
            this.needDownload = needDownload;
            return this;
        }

        public AdTask build() {
            return new AdTask(this);
        }
    }
}
