/*
 * Picks the base URL of each backend service for the current app environment. Each Host constant
 * carries three URLs, and getUrl returns one of them based on what EnvironmentManager reports at
 * call time. HostManager keeps no state of its own and is reached through a lazily created
 * singleton.
 */
package com.torsavex.cylavik.bls.common.network;

import com.torsavex.awesome.network.EnvironmentConfig;
import com.torsavex.galaxy.common.base.Singleton;
import com.cylavik.framework.core.base.EnvironmentManager;

public final class HostManager {

    // 维护每个环境中接口的域名
    public enum Host {
        /**
         * Each constant lists its URLs in the order online, pre-release, test, matching the
         * constructor. Some end with a slash and some do not, so callers that append paths must
         * allow for both.
         */
        KONG("https://native.mainsite.example", "https://native.mainsite.example",
                "https://gateway-native.cloudsite.example"),

        MEG_LIVE("https://ec-esign.appsite.example",
                "https://ec-esign.appsite.example",
                "https://stage-esign-java.cloudsite.example"),

        USER_BUSINESS("https://user-business.mainsite.example/",
                "https://user-business-preview.mainsite.example/",
                "https://user-business.cloudsite.example/"),

        USER_CENTER("https://qt-backend.mainsite.example/",
                "https://qt-backend.mainsite.example/",
                "https://qt-backend.cloudsite.example/"),

        MESSAGE_CENTER("https://message-center.mainsite.example/",
                "https://message-center-preview.appsite.example/",
                "https://message-center.cloudsite.example/"),

        IM_LIVE("https://im.mainsite.example/im-live/",
                "https://im.mainsite.example/im-live/",
                "http://imlive-service-test.corpsite.example/im-live/"),

        RTC_LIVE("https://im.mainsite.example/",
                "https://im.mainsite.example/",
                "http://testcallback.mainsite.example/"),

        IM_CARD("https://imkf-card.mainsite.example/",
                "https://imkf-card.mainsite.example/",
                "https://imkf-card.cloudsite.example/"),

        MAPI("https://mapi.mainsite.example/",
                "https://client-restful-api-preview.appsite.example/",
                "https://client-restful-api.cloudsite.example/"),

        WX("https://wuxian.mainsite.example",
                "https://wuxian-pre.mainsite.example",
                "https://wuxiantest.mainsite.example");

        private String onlineHost, preHost, testHost;

        Host(String onlineHost, String preHost, String testHost) {
            this.onlineHost = onlineHost;
            this.preHost = preHost;
            this.testHost = testHost;
        }

        public String getOnlineHost() {
            return onlineHost;
        }

        public String getPreHost() {
            return preHost;
        }

        public String getTestHost() {
            return testHost;
        }
    }

    /**
     * TEST maps to the test URL and SIM to the pre-release URL. Every other environment falls
     * through to the online URL, so getUrl(Host.MAPI) outside TEST and SIM gives the MAPI online
     * host. The environment is read again on every call, so a switch takes effect on the next
     * call.
     */
    public String getUrl(Host host) {
        if (EnvironmentManager.getInstance().getEnvironment() == EnvironmentConfig.Environment.TEST) {
            return host.getTestHost();
        } else if (EnvironmentManager.getInstance().getEnvironment() == EnvironmentConfig.Environment.SIM) {
            return host.getPreHost();
        } else {
            return host.getOnlineHost();
        }
    }

    private HostManager() {
    }

    /**
     * The Singleton helper calls create to build the one instance when getInstance first needs it.
     */
    private static final Singleton<HostManager> instanceHolder = new Singleton<HostManager>() {

        @Override
        protected HostManager create() {
            return new HostManager();
        }
    };

    public static HostManager getInstance() {
        return instanceHolder.get();
    }
}
