/*
 * Declares a monitoring service that sends string maps through trackMonitor, trackEvent and
 * reportEvent, and holds a Config passed in with setConfig and read back with getConfig. Config is
 * a chainable holder of page, user, device and channel strings. Every setter returns self(), so
 * calls chain, for example new Config().setAppId(a).setPageName(p). Every field starts as an empty
 * string, so a getter returns "" rather than null until a setter stores something else.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

import java.util.Map;

/**
 * ITrackingMonitorService.java
 **/
public interface ITrackingMonitorService extends Service {

    /**
     * Fields are protected, so subclasses can read and write them directly instead of going
     * through the setters.
     */
    static class Config {
        protected String appId = "";

        protected String pageName = "";
        protected String pageKey = "";

        /**
         * extraKey and extraValue form one pair: setExtraPair replaces both at once, and both
         * getExtraPair and getCaDefault read them.
         */
        protected String extraKey = "";
        protected String extraValue = "";

        protected String userKey = "";
        protected String userValue = "";
        protected String source = "";

        protected String channel = "";
        protected String referrer = "";

        public Config self() {
            return this;
        }

        /**
         * Builds a new two-element array {userKey, userValue} on each call, so writing into the
         * returned array leaves the Config unchanged.
         */
        public String[] getUserPair() {
            return new String[]{userKey, userValue};
        }

        public String getAppId() {
            return appId;
        }

        public String[] getExtraPair() {
            return new String[]{extraKey, extraValue};
        }

        public String getReferrer() {
            return referrer;
        }

        public String getPageName() {
            return pageName;
        }

        public String getSource() {
            return source;
        }

        public String getChannel() {
            return channel;
        }

        public String getPageKey() {
            return pageKey;
        }

        /**
         * Replaces both halves of the pair together. Passing null stores null, which getUserPair
         * then returns in place of the empty default.
         */
        public Config setUserPair(String key, String value) {
            this.userKey = key;
            this.userValue = value;
            return self();
        }

        public Config setAppId(String appId) {
            this.appId = appId;
            return self();
        }

        public Config setExtraPair(String key, String value) {
            this.extraKey = key;
            this.extraValue = value;
            return self();
        }

        public Config setReferrer(String referrer) {
            this.referrer = referrer;
            return self();
        }

        public Config setPageName(String pageName) {
            this.pageName = pageName;
            return self();
        }

        public Config setSource(String source) {
            this.source = source;
            return self();
        }

        public Config setChannel(String channel) {
            this.channel = channel;
            return self();
        }

        public Config setPageKey(String pageKey) {
            this.pageKey = pageKey;
            return self();
        }

        /**
         * Device and identity fields, which are likewise empty strings until set.
         */
        protected String oaid = "";
        protected String smId = "";
        protected String zxId = "";
        protected String userAgent = "";
        protected String userId = "";
        /**
         * activateCaS and activateCaN are written only by the two-argument setChannel and read
         * only by getCaActivate. They are kept apart from channel and from the extra pair.
         */
        protected String activateCaS = "";
        protected String activateCaN = "";

        public String getOaid() {
            return oaid;
        }

        public Config setOaid(String oaid) {
            this.oaid = oaid;
            return self();
        }

        public String getSmId() {
            return smId;
        }

        public Config setSmId(String smId) {
            this.smId = smId;
            return self();
        }

        public String getZxId() {
            return zxId;
        }

        public Config setZxId(String zxId) {
            this.zxId = zxId;
            return self();
        }

        public String getUserAgent() {
            return userAgent;
        }

        public Config setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return self();
        }

        public String getUserId() {
            return userId;
        }

        public Config setUserId(String userId) {
            this.userId = userId;
            return self();
        }

        /**
         * The default channel {ca_s, ca_n}: the extra pair the tracking service sets from its
         * channel at init.
         */
        public String[] getCaDefault() {
            // Shares state with setExtraPair. For example, after setExtraPair("s", "n") this
            // returns {"s", "n"}.
            return getExtraPair();
        }

        /**
         * The channel {ca_s, ca_n} set by attribution through setChannel(caS, caN).
         */
        public String[] getCaActivate() {
            return new String[]{activateCaS, activateCaN};
        }

        /**
         * This overloads setChannel(String) but writes different fields. setChannel("x") changes
         * only channel, while setChannel("a", "b") leaves channel untouched and sets the pair that
         * getCaActivate returns.
         */
        public Config setChannel(String caS, String caN) {
            this.activateCaS = caS;
            this.activateCaN = caN;
            return self();
        }
    }


    void trackMonitor(Map<String, String> params);

    void trackEvent(String eventCode, String enterId, Map<String, String> params);

    void init();

    void setConfig(Config config);

    Config getConfig();

    /**
     * Unlike trackEvent, this takes the page type and page key as separate arguments and returns a
     * boolean whose meaning the implementation decides.
     */
    boolean reportEvent(String pageType, String pageKey, String eventId, String enterId, Map<String, String> others);


}
