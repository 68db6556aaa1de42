package com.bytedance.ttsdk.melveren;

import com.bytedance.ttnet.QuicConfig;
import com.bytedance.ttnet.RedirectConfig;

/**
 * The settings MNetConfig takes at construction: the QUIC and redirect overrides (null = none) and
 * whether the cookie manager is to be set up.
 */
public class MelveRenConfig {
    private final QuicConfig quicConfig;
    private final boolean needInitCookieManager;
    private final RedirectConfig redirectConfig;

    public MelveRenConfig(QuicConfig quicConfig, boolean needInitCookieManager, RedirectConfig redirectConfig) {
        this.quicConfig = quicConfig;
        this.needInitCookieManager = needInitCookieManager;
        this.redirectConfig = redirectConfig;
    }

    public QuicConfig getQuicConfig() {
        return quicConfig;
    }

    public boolean isNeedInitCookieManager() {
        return needInitCookieManager;
    }

    public RedirectConfig getRedirectConfig() {
        return redirectConfig;
    }
}
