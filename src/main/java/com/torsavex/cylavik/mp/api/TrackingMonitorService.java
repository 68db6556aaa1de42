/*
 * Declares tracking: flushing, general, custom and checked event reports, and a shared Config of
 * page, source, referer and dimension values read through getConfig and setConfig. track is a
 * default alias that forwards to trackEvent unchanged. Config is a fluent holder: each setter
 * returns the same instance, so calls chain and build ends the chain.
 */
package com.torsavex.cylavik.mp.api;

import com.torsavex.galaxy.common.base.Service;

import java.util.Map;

/**
 * 埋点监控服务
 */
public interface TrackingMonitorService extends Service {

    /**
     * 清理数据
     */
    void flush();

    /**
     * 获取全局埋点配置
     */
    Config getConfig();

    /**
     * 统一通用埋点上报
     *
     * @param mti       mti
     * @param eventType 事件类型
     * @param label     事件名称
     * @param dim       额外字段
     * @param params    参数
     */
    boolean trackWithCheck(String mti, String eventType, String label, String dim,
                           Map<String, String> params);

    void trackCustom(Map<String, String> params);

    void trackEvent(String eventType, String label, Map<String, String> dim);

    /**
     * Same as trackEvent.
     */
    default void track(String eventType, String label, Map<String, String> dim) {
        // Passes all three arguments straight through, so overriding trackEvent also changes
        // track.
        trackEvent(eventType, label, dim);
    }

    void setConfig(Config config);

    class Config {
        /**
         * Every field defaults to "", so getters return "" rather than null until set. The setters
         * store null if they are given it.
         */
        protected String pageId = "";
        protected String dimKey1 = "";
        protected String dimKey2 = "";
        protected String sourceId = "";
        protected String sourceName = "";
        protected String sourceType = "";
        protected String refererId = "";
        protected String refererName = "";
        protected String pageType = "";
        protected String pageName = "";
        protected String oaid = "";

        /**
         * Does no validation or copying; it returns the same instance so a setter chain can end
         * here.
         */
        public Config build() {
            return this;
        }

        /**
         * Returns a new two-element array on each call, for example {"", ""} before setDimKeys.
         * Writing into that array does not change the config.
         */
        public String[] getDimKeys() {
            return new String[]{dimKey1, dimKey2};
        }

        public String[] getRefererPair() {
            return new String[]{refererId, refererName};
        }

        public String getPageId() {
            return pageId;
        }

        public String getSourceType() {
            return sourceType;
        }

        public String getPageType() {
            return pageType;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getPageName() {
            return pageName;
        }

        public String getOaid() {
            return oaid;
        }

        public Config setOaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        /**
         * Sets both dimension keys together; to change one, pass the current value of the other
         * from getDimKeys().
         */
        public Config setDimKeys(String dimKey1, String dimKey2) {
            this.dimKey1 = dimKey1;
            this.dimKey2 = dimKey2;
            return this;
        }

        public Config setPageId(String pageId) {
            this.pageId = pageId;
            return this;
        }

        public Config setReferer(String id, String name) {
            this.refererId = id;
            this.refererName = name;
            return this;
        }

        public Config setSourceType(String type) {
            this.sourceType = type;
            return this;
        }

        public Config setPageName(String name) {
            this.pageName = name;
            return this;
        }

        public Config setSourceId(String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Config setSourceName(String sourceName) {
            this.sourceName = sourceName;
            return this;
        }

        public Config setPageType(String pageType) {
            this.pageType = pageType;
            return this;
        }
    }
}
