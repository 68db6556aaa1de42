/*
 * Maps each backend service to one base URL per deployment environment and picks the one for the
 * environment the developer service reports. HostManager is a lazily created singleton with no
 * state of its own. Host holds four fixed URLs per service, passed to its constructor in the order
 * online, preview, test, stage.
 */
package com.torsavex.cylavik.bls.common.base.network;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;

/**
 * 域名管理类
 */

public final class HostManager {
    /**
     * The Singleton wrapper creates the instance on the first get; the private constructor leaves
     * getInstance as the only way to obtain it.
     */
    private static final Singleton<HostManager> instance = new Singleton<HostManager>() {
        @Override
        protected HostManager create() {
            return new HostManager();
        }
    };

    public static HostManager getInstance() {
        return instance.get();
    }

    private HostManager() {
    }

    /**
     * 根据当前环境获取对应的 Host
     *
     * @param host host
     * @return the host
     */
    public String getHostUrl(@NonNull Host host) {
        // The environment is queried again for each check, up to three times per call, so a switch
        // in the developer service takes effect on the next lookup. TEST, STAGE and PRE each pick
        // their own URL; any other environment gets the online URL.
        if (Common.getService(IDeveloperService.class).getEnvironment() == IDeveloperService.Environment.TEST) {
            return host.getTestHost();
        }
        if (Common.getService(IDeveloperService.class).getEnvironment() == IDeveloperService.Environment.STAGE) {
            return host.getStageHost();
        }
        if (Common.getService(IDeveloperService.class).getEnvironment() == IDeveloperService.Environment.PRE) {
            return host.getPreHost();
        }
        return host.getOnlineHost();
    }

    /**
     * The values do not share one format. Several end with a slash and some do not, SELL_MARKET's
     * stage value adds a path segment, and MOCK uses one URL for all four environments, so callers
     * must not assume a uniform shape.
     */
    public enum Host {
        KONG("https://native.carhub.example", "https://native.carhub.example", "https://gateway-native.carhub-cloud.example",
            "https://gateway-native.carhub-stage.example"),
        MEG_LIVE("https://ec-esign.carhub-apps.example", "https://ec-esign.carhub-apps.example",
            "https://stage-esign-java.carhub-cloud.example", "https://stage-esign-java.carhub-stage.example"),
        /**
         * 用户中心
         * 用户账号相关接口
         */
        USER_BUSINESS("https://user-business.carhub.example/", "https://user-business-preview.carhub.example/",
            "https://user-business.carhub-cloud.example/", "https://user-business.carhub-stage.example/"),
        /**
         * 用户中心
         * 用户信息相关接口
         */
        USER_CENTER("https://qt-backend.carhub.example/", "https://qt-backend.carhub.example/",
            "https://qt-backend.carhub-cloud.example/", "https://qt-backend.carhub-stage.example/"),
        /**
         * 消息中心
         */
        MESSAGE_CENTER("https://message-center.carhub.example/", "https://message-center-preview.carhub-apps.example/",
            "https://message-center.carhub-cloud.example/", "https://message-center.carhub-stage.example/"),
        /**
         * IM客服系统
         */
        IM_LIVE("https://im.carhub.example/im-live/", "https://im.carhub.example/im-live/",
            "http://imlive-service-test.carhub-corp.example/im-live/", "http://imlive-service.carhub-stage.example/im-live/"),
        /**
         * 融合呼叫域名
         */
        RTC_LIVE("https://im.carhub.example/", "https://imlive-call-preview.carhub.example",
            "http://testcallback.carhub.example/", "http://live-stage.carhub.example/"),
        /**
         * 获取IM卡片信息
         */
        IM_CARD("https://imkf-card.carhub.example/", "https://imkf-card-preview.carhub-apps.example/",
            "https://imkf-card.carhub-cloud.example/", "https://imkf-card.carhub-stage.example/"),

        /**
         * 大接口域名
         */
        MAPI("https://mapi.carhub.example/", "https://client-restful-api-preview.carhub-apps.example/",
            "https://client-restful-api-test.dns.carhub.example/", "https://client-restful-api.carhub-stage.example/"),

        /**
         * 短链接地址
         */
        SHORT_LINK("https://s.carhub.example/", "https://s.carhub.example/",
            "https://s-test.carhub-corp.example/", "https://s-test.carhub-corp.example/"),
        /**
         * 激活ips地址
         */
        IP_ACTIVE("https://mapi-ipv6.carhub.example/", "https://mapi-ipv6.carhub.example/",
            "https://mapi-ipv6-test.carhub.example/", "https://mapi-ipv6-test.carhub.example/"),

        /**
         * AI Agent 智能体
         */
        AI_AGENT("https://ai-agent.carhub.example/", "https://ai-agent-preview.carhub-apps.example/",
            "https://ai-agent.carhub-cloud.example/", "https://ai-agent.carhub-cloud.example/"),

        /**
         * 营销域名
         */
        SELL_MARKET("https://marketing.carhub.example/", "https://marketing-preview.carhub-apps.example/",
            "https://client-marketing-api.carhub-cloud.example/", "https://client-marketing-api.carhub-stage.example/marketing/"),

        /**
         * 无限生活号
         */
        WX("https://wuxian.carhub.example", "https://wuxian.carhub.example",
            "https://wuxiantest.carhub.example", "https://wuxiantest.carhub.example"),

        /**
         * The same URL in every environment, so getHostUrl returns it whatever the setting.
         */
        MOCK("https://mobile-elytra-api.carhub-apps.example/", "https://mobile-elytra-api.carhub-apps.example/",
            "https://mobile-elytra-api.carhub-apps.example/", "https://mobile-elytra-api.carhub-apps.example/");


        /**
         * Set once by the constructor; the shown code never changes them.
         */
        private String onlineHost;
        private String preHost;
        private String testHost;
        private String stageHost;

        /**
         * Every constant above passes its URLs in this order, so its third URL is the test host
         * and its fourth the stage host.
         */
        Host(String onlineHost, String preHost, String testHost, String stageHost) {
            this.onlineHost = onlineHost;
            this.preHost = preHost;
            this.testHost = testHost;
            this.stageHost = stageHost;
        }

        public String getOnlineHost() {
            return onlineHost;
        }

        public String getPreHost() {
            return preHost;
        }

        public String getStageHost() {
            return stageHost;
        }

        public String getTestHost() {
            return testHost;
        }
    }
}
