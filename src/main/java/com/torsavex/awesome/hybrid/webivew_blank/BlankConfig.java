/*
 * Settings for blank-screen detection, fixed at build time through Builder. The exception is
 * mLastDetectedUrl, which BlankChecker reads and writes so each URL is checked once per config.
 * isHostAlive asks a Provider<Boolean> on every call, so it reflects the host's current state.
 * Building an enabled config also has a global side effect: it installs a no-op reporter into
 * BlankChecker.impl, replacing any reporter set there before.
 */
package com.torsavex.awesome.hybrid.webivew_blank;

import java.lang.ref.WeakReference;
import java.util.Map;

import javax.inject.Provider;

public class BlankConfig {
    // 开始检测前的延迟时间
    private final int delayMillis;

    /**
     * Comes from the builder's reserved flag, which setEnabled writes.
     */
    private final boolean enabled;
    // webview是否销毁了
    private final WeakReference<Provider<Boolean>> hostAliveProvider;
    // Keeps the provider reachable for as long as this config is in use.
    private final Provider<Boolean> hostAliveProviderHolder;
    /**
     * 0 selects direct drawing, any other value the drawing cache. The builder default is 1.
     */
    private final int captureMode;
    public static final String BLANK_DETECT_TAG = "BlankConfig";
    /**
     * 0 means no toast, 1 a toast only for blank results, 2 a toast on every check.
     */
    private final int alertMode;
    private final int reserved;
    /**
     * Holds only the most recent URL. A page sequence A, B, A therefore checks A twice, while A, A
     * checks it once.
     */
    public String mLastDetectedUrl = "";
    /**
     * Percentage of bitmap rows that must differ before the page counts as not blank. Values
     * outside 1..99 make isBlank return false.
     */
    private int blankThreshold = 5;

    public int getBlankThreshold() {
        return blankThreshold;
    }

    public int getDelayMillis() {
        return delayMillis;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    public int getAlertMode() {
        return alertMode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Queries the provider every time it is called, so a host that has since been destroyed is
     * seen at once.
     */
    public boolean isHostAlive() {
        // Returns false when the provider was never set.
        return null != hostAliveProvider.get() && hostAliveProvider.get().get();
    }

    public void setLastDetectedUrl(String url) {
        this.mLastDetectedUrl = url;
    }

    /**
     * Copies each builder field through the Builder's package-level accessors. The weak reference
     * wraps the same provider object that hostAliveProviderHolder holds.
     */
    private BlankConfig(Builder builder) {
        this.enabled = Builder.isEnabled(builder);
        this.delayMillis = Builder.getDelayMillis(builder);
        this.hostAliveProviderHolder = Builder.getHostAliveProvider(builder);
        this.hostAliveProvider = new WeakReference<>(hostAliveProviderHolder);
        this.captureMode = Builder.getCaptureMode(builder);
        this.blankThreshold = Builder.getBlankThreshold(builder);
        this.alertMode = Builder.getAlertMode(builder);
        this.reserved = Builder.getReserved(builder);
        // Only enabled configs touch BlankChecker.impl. The last enabled config built decides the
        // reporter for the whole process.
        if (enabled) {
            BlankChecker.impl = new BlankChecker.Reporter() {
                @Override
                public void report(Map map) {

                }
            };
        }
    }

    /**
     * Defaults: disabled, 1000 ms delay, captureMode 1, threshold 5, alertMode 0, and no host
     * provider, so isHostAlive is false until one is set.
     */
    public static class Builder {
        private boolean reserved = false;
        private int delayMillis = 1000;
        private Provider<Boolean> hostAliveProvider;
        private int captureMode = 1;
        private int blankThreshold = 5; //0~100
        private int alertMode = 0;
        private int reserved2 = 0;

        static int getReserved(Builder builder) {
            return builder.reserved2;
        }

        static int getBlankThreshold(Builder builder) {
            return builder.blankThreshold;
        }

        static int getDelayMillis(Builder builder) {
            return builder.delayMillis;
        }

        /**
         * Reads reserved because setEnabled stores the enabled flag there.
         */
        static boolean isEnabled(Builder builder) {
            return builder.reserved;
        }

        static Provider getHostAliveProvider(Builder builder) {
            return builder.hostAliveProvider;
        }

        static int getCaptureMode(Builder builder) {
            return builder.captureMode;
        }

        static int getAlertMode(Builder builder) {
            return builder.alertMode;
        }

        /**
         * Not range-checked here; values outside 1..99 are handled by isBlank returning not blank.
         */
        public Builder setBlankThreshold(int threshold) {
            this.blankThreshold = threshold;
            return this;
        }

        public BlankConfig build() {
            return new BlankConfig(this);
        }

        /**
         * Negative values are accepted here; the web view clients clamp the delay to at least 0
         * when scheduling.
         */
        public Builder setDelayMillis(int delayMillis) {
            this.delayMillis = delayMillis;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.reserved = enabled;
            return this;
        }

        /**
         * Without a provider, isHostAlive returns false, and the web view clients then never
         * schedule a check.
         */
        public Builder setHostAliveProvider(Provider<Boolean> provider) {
            this.hostAliveProvider = provider;
            return this;
        }

        public Builder setAlertMode(int alertMode) {
            this.alertMode = alertMode;
            return this;
        }
    }
}
