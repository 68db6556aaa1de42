/*
 * Describes one H5 page load in a WebView: the URL and error, several coarse stage durations, the
 * offline-package switch and hit result, the request and content type, and a full set of browser
 * navigation timing marks from navigationStart to loadEventEnd. Tracks are built only through
 * WebViewTrackBuilder. Its string fields start as "unknown", and its setters pass strings through
 * Utils.getNotNullStr. The private constructor copies the builder values unchanged. toProto adds
 * the common header, derives domain and path from the URL, and sends everything as a NORMAL-level
 * WebViewEvent under EVENT_H5_PAGE.
 */
package com.torsavex.awesome.apm.track;

import appcommon.BaseParams;

import com.torsavex.awesome.apm.APMManager;
import com.torsavex.awesome.apm.EventID;
import com.torsavex.awesome.apm.Utils;
import com.torsavex.awesome.apm.util.UrlUtils;

public class WebViewTrack extends BaseTrack {

    /**
     * url is sent raw, and toProto also uses it to derive the domain and path fields.
     */
    private String url;
    private String errMessage;//"错误描述"
    /**
     * retCode and errMessage describe the page load error and fill webviewRetCode and
     * webviewErrMessage.
     */
    private int retCode;//"错误码"
    private long webviewTime;//"h5页面总耗时"
    private long whiteScreenTime;//"h5首屏（首次inited）"
    private long firstScreenTime;//"h5页面未知阶段1"
    private long domTime;//"h5页面未知阶段2"
    private long initTime;//"h5 inited阶段耗时"
    private long interactiveTime;//"h5可交互阶段耗时"
    /**
     * offcacheOn and offcacheHit are ints passed through unchanged; this class does not turn them
     * into booleans.
     */
    private int offcacheOn;//"离线包开关"
    private int offcacheHit;//"离线包命中结果"
    private String packageName;//"离线包名称"
    private String packageVersion;//"离线包版本"
    private int requestType;//"请求资源类型"
    private String contentType;
    /**
     * The message's apm version field ends up holding this value, because toProto sets that field
     * a second time with it.
     */
    private int apmVersionCode;
    /**
     * Navigation timing marks are copied unchanged and none is subtracted from another here. For
     * example, requestStart 600 and responseEnd 900 reach the message as two values, and the gap
     * of 300 is left to consumers.
     */
    private long navigationStart;//"navigationStart"
    private long redirectStart;//"redirectStart"
    private long unloadEventEnd;//"unloadEventEnd"
    private long unloadEventStart;//"unloadEventStart"
    private long redirectEnd;//"redirectEnd"
    private long fetchStart;//"fetchStart"
    private long domainLookupStart;//"domainLookupStart"
    private long domainLookupEnd;//"domainLookupEnd"
    private long connectStart;//"connectStart"
    private long secureConnectionStart;//"secureConnectionStart"
    private long connectEnd;//"connectEnd"
    private long requestStart;//"requestStart"
    private long responseStart;//"responseStart"
    private long responseEnd;//"responseEnd"
    private long domLoading;//"domLoading"
    private long domInteractive;//"domInteractive"
    private long domContentLoadedEventStart;//"domContentLoadedEventStart"
    private long domContentLoadedEventEnd;//"domContentLoadedEventEnd"
    private long domComplete;//"domComplete"
    private long loadEventStart;//"loadEventStart"
    private long loadEventEnd;//"loadEventEnd"

    /**
     * No null filtering happens here. The string fields are non-null only because the builder
     * starts them at "unknown" and its setters filter them, and toProto's protobuf setters would
     * throw on null.
     */
    private WebViewTrack(WebViewTrackBuilder builder) {
        this.url = builder.url;
        this.errMessage = builder.errMessage;
        this.retCode = builder.retCode;
        this.webviewTime = builder.webviewTime;
        this.whiteScreenTime = builder.whiteScreenTime;
        this.firstScreenTime = builder.firstScreenTime;
        this.domTime = builder.domTime;
        this.initTime = builder.initTime;
        this.interactiveTime = builder.interactiveTime;
        this.offcacheOn = builder.offcacheOn;
        this.offcacheHit = builder.offcacheHit;
        this.packageName = builder.packageName;
        this.packageVersion = builder.packageVersion;
        this.requestType = builder.requestType;
        this.contentType = builder.contentType;
        this.apmVersionCode = builder.apmVersionCode;
        this.navigationStart = builder.navigationStart;
        this.redirectStart = builder.redirectStart;
        this.unloadEventEnd = builder.unloadEventEnd;
        this.unloadEventStart = builder.unloadEventStart;
        this.redirectEnd = builder.redirectEnd;
        this.fetchStart = builder.fetchStart;
        this.domainLookupStart = builder.domainLookupStart;
        this.domainLookupEnd = builder.domainLookupEnd;
        this.connectStart = builder.connectStart;
        this.secureConnectionStart = builder.secureConnectionStart;
        this.connectEnd = builder.connectEnd;
        this.requestStart = builder.requestStart;
        this.responseStart = builder.responseStart;
        this.responseEnd = builder.responseEnd;
        this.domLoading = builder.domLoading;
        this.domInteractive = builder.domInteractive;
        this.domContentLoadedEventStart = builder.domContentLoadedEventStart;
        this.domContentLoadedEventEnd = builder.domContentLoadedEventEnd;
        this.domComplete = builder.domComplete;
        this.loadEventStart = builder.loadEventStart;
        this.loadEventEnd = builder.loadEventEnd;
    }

    @Override
    public EventID getEventId() {
        return EventID.EVENT_H5_PAGE;
    }

    @Override
    public BaseParams.EventLevel getEventLevel() {
        return BaseParams.EventLevel.NORMAL;
    }

    @Override
    public Object toProto() {
        // The common header, and so its timestamp, is built at this call. Protobuf builder setters
        // overwrite, so when a field is set more than once the last call wins. The apm version
        // therefore ends as apmVersionCode (0 if setApmVersionCode was never called), not the
        // parseVersion result set earlier.
        return BaseParams.WebViewEvent.newBuilder()
                .setEventParams(buildCommParams())
                .setWebviewUrl(url)
                .setWebviewErrMessage(errMessage)
                .setWebviewRetCode(retCode)
                .setWebviewTime(webviewTime)
                .setWebviewWhiteScreenTime(whiteScreenTime)
                .setWebviewFirstScreenTime(firstScreenTime)
                .setWebviewDomTime(domTime)
                .setWebviewInitTime(initTime)
                .setWebviewInteractiveTime(interactiveTime)
                .setWebviewDomain(UrlUtils.getHost2(url))
                .setWebviewPath(UrlUtils.getPath(url))
                .setOffcacheOn(offcacheOn)
                .setOffcacheHit(offcacheHit)
                .setOffcachePackageName(packageName)
                .setOffcachePackageVersion(packageVersion)
                .setRequestType(requestType)
                .setContentType(contentType)
                .setApmVersion(APMManager.parseVersion("null"))
                .setNavigationStart(navigationStart)
                .setRedirectStart(redirectStart)
                .setRedirectEnd(redirectEnd)
                .setUnloadEventEnd(unloadEventEnd)
                .setUnloadEventStart(unloadEventStart)
                .setRedirectEnd(redirectEnd)
                .setRedirectStart(redirectStart)
                .setFetchStart(fetchStart)
                .setDomainLookupStart(domainLookupStart)
                .setDomainLookupEnd(domainLookupEnd)
                .setConnectStart(connectStart)
                .setConnectEnd(connectEnd)
                .setSecureConnectionStart(secureConnectionStart)
                .setRequestStart(requestStart)
                .setResponseStart(responseStart)
                .setResponseEnd(responseEnd)
                .setDomLoading(domLoading)
                .setDomInteractive(domInteractive)
                .setDomContentLoadedEventStart(unloadEventStart)
                .setDomContentLoadedEventEnd(domContentLoadedEventEnd)
                .setDomContentLoadedEventStart(domContentLoadedEventStart)
                .setDomComplete(domComplete)
                .setLoadEventStart(loadEventStart)
                .setLoadEventEnd(loadEventEnd)
                .setApmVersion(apmVersionCode)
                .build();
    }


    /**
     * Collects values before build. Strings start as "unknown" and numbers as 0, and every setter
     * returns this so calls can be chained in any order, for example new
     * WebViewTrackBuilder().setUrl(u).setRetCode(200).build().
     */
    public static class WebViewTrackBuilder {
        /**
         * The "unknown" default means a track built without setUrl still carries a non-null URL
         * into toProto and UrlUtils.
         */
        private String url = "unknown";
        private String errMessage = "unknown";
        private int retCode;
        private long webviewTime;//h5页面总耗时
        private long whiteScreenTime;//h5首屏（首次inited）
        private long firstScreenTime;//h5页面未知阶段1
        private long domTime;//h5页面未知阶段2
        private long initTime;//h5 inited阶段耗时
        private long interactiveTime;//h5可交互阶段耗时
        private int offcacheOn;//离线包开关
        private int offcacheHit;//离线包命中结果
        private String packageName = "unknown";//离线包名称
        private String packageVersion = "unknown";//离线包版本
        private int requestType;//请求资源类型
        private String contentType = "unknown";
        private int apmVersionCode;
        private long navigationStart;//navigationStart
        private long redirectStart;//redirectStart
        private long unloadEventEnd;//unloadEventEnd
        private long unloadEventStart;//unloadEventStart
        private long redirectEnd;//redirectEnd
        private long fetchStart;//fetchStart
        private long domainLookupStart;//domainLookupStart
        private long domainLookupEnd;//domainLookupEnd
        private long connectStart;//connectStart
        private long secureConnectionStart;//secureConnectionStart
        private long connectEnd;//connectEnd
        private long requestStart;//requestStart
        private long responseStart;//responseStart
        private long responseEnd;//responseEnd
        private long domLoading;//domLoading
        private long domInteractive;//domInteractive
        private long domContentLoadedEventStart;//domContentLoadedEventStart
        private long domContentLoadedEventEnd;//domContentLoadedEventEnd
        private long domComplete;//domComplete
        private long loadEventStart;//loadEventStart
        private long loadEventEnd;//loadEventEnd

        /**
         * An explicit no-argument constructor; all defaults come from the field initializers.
         */
        public WebViewTrackBuilder() {
        }

        /**
         * Null is filtered through Utils.getNotNullStr. This value also decides the domain and
         * path that toProto sends.
         */
        public WebViewTrackBuilder setUrl(String url) {
            this.url = Utils.getNotNullStr(url);
            return this;
        }

        /**
         * A null message is filtered here; if this setter is never called, the message stays
         * "unknown".
         */
        public WebViewTrackBuilder setErrMessage(String message) {
            this.errMessage = Utils.getNotNullStr(message);
            return this;
        }

        /**
         * retCode defaults to 0 when never set.
         */
        public WebViewTrackBuilder setRetCode(int retCode) {
            this.retCode = retCode;
            return this;
        }

        /**
         * Durations are stored as given, with no check that they are non-negative.
         */
        public WebViewTrackBuilder setWebviewTime(long webviewTime) {
            this.webviewTime = webviewTime;
            return this;
        }

        /**
         * whiteScreenTime fills the message's white-screen time field unchanged.
         */
        public WebViewTrackBuilder setWhiteScreenTime(long whiteScreenTime) {
            this.whiteScreenTime = whiteScreenTime;
            return this;
        }

        /**
         * Stored as given; this class defines no fixed set of allowed values.
         */
        public WebViewTrackBuilder setOffcacheOn(int offcacheOn) {
            this.offcacheOn = offcacheOn;
            return this;
        }

        /**
         * packageName and packageVersion default to "unknown" and are filtered for null like the
         * other string setters.
         */
        public WebViewTrackBuilder setPackageName(String packageName) {
            this.packageName = Utils.getNotNullStr(packageName);
            return this;
        }

        public WebViewTrackBuilder setOffcacheHit(int offcacheHit) {
            this.offcacheHit = offcacheHit;
            return this;
        }

        /**
         * Stored as given; like every navigation mark, it defaults to 0 when left unset.
         */
        public WebViewTrackBuilder setNavigationStart(long navigationStart) {
            this.navigationStart = navigationStart;
            return this;
        }

        public WebViewTrackBuilder setPackageVersion(String packageVersion) {
            this.packageVersion = Utils.getNotNullStr(packageVersion);
            return this;
        }

        /**
         * requestType is an int sent unchanged.
         */
        public WebViewTrackBuilder setRequestType(int requestType) {
            this.requestType = requestType;
            return this;
        }

        public WebViewTrackBuilder setRedirectStart(long redirectStart) {
            this.redirectStart = redirectStart;
            return this;
        }

        /**
         * contentType defaults to "unknown" and is filtered for null.
         */
        public WebViewTrackBuilder setContentType(String contentType) {
            this.contentType = Utils.getNotNullStr(contentType);
            return this;
        }

        /**
         * Sets the value that ends up in the message's apm version field, replacing the
         * parseVersion value that toProto sets first.
         */
        public WebViewTrackBuilder setApmVersionCode(int apmVersionCode) {
            this.apmVersionCode = apmVersionCode;
            return this;
        }

        public WebViewTrackBuilder setRedirectEnd(long redirectEnd) {
            this.redirectEnd = redirectEnd;
            return this;
        }

        public WebViewTrackBuilder setFetchStart(long fetchStart) {
            this.fetchStart = fetchStart;
            return this;
        }

        /**
         * The DNS lookup start and end marks are stored separately. Their difference (for example,
         * 150 minus 130 gives 20) is not computed here.
         */
        public WebViewTrackBuilder setDomainLookupStart(long domainLookupStart) {
            this.domainLookupStart = domainLookupStart;
            return this;
        }

        public WebViewTrackBuilder setDomainLookupEnd(long domainLookupEnd) {
            this.domainLookupEnd = domainLookupEnd;
            return this;
        }

        /**
         * connectStart and connectEnd pair up in the message, while secureConnectionStart is set
         * separately and may stay 0.
         */
        public WebViewTrackBuilder setConnectStart(long connectStart) {
            this.connectStart = connectStart;
            return this;
        }

        /**
         * unloadEventStart and unloadEventEnd have separate setters, and each defaults to 0.
         */
        public WebViewTrackBuilder setUnloadEventEnd(long unloadEventEnd) {
            this.unloadEventEnd = unloadEventEnd;
            return this;
        }

        public WebViewTrackBuilder setUnloadEventStart(long unloadEventStart) {
            this.unloadEventStart = unloadEventStart;
            return this;
        }

        /**
         * secureConnectionStart stays 0 when not set, and the message then carries 0.
         */
        public WebViewTrackBuilder setSecureConnectionStart(long secureConnectionStart) {
            this.secureConnectionStart = secureConnectionStart;
            return this;
        }

        public WebViewTrackBuilder setConnectEnd(long connectEnd) {
            this.connectEnd = connectEnd;
            return this;
        }

        /**
         * requestStart, responseStart and responseEnd are independent fields, and no order between
         * them is checked.
         */
        public WebViewTrackBuilder setRequestStart(long requestStart) {
            this.requestStart = requestStart;
            return this;
        }

        public WebViewTrackBuilder setResponseStart(long responseStart) {
            this.responseStart = responseStart;
            return this;
        }

        public WebViewTrackBuilder setResponseEnd(long responseEnd) {
            this.responseEnd = responseEnd;
            return this;
        }

        /**
         * DOM marks are copied unchanged, with no check on their order.
         */
        public WebViewTrackBuilder setDomLoading(long domLoading) {
            this.domLoading = domLoading;
            return this;
        }

        public WebViewTrackBuilder setDomInteractive(long domInteractive) {
            this.domInteractive = domInteractive;
            return this;
        }

        public WebViewTrackBuilder setDomContentLoadedEventStart(long domContentLoadedEventStart) {
            this.domContentLoadedEventStart = domContentLoadedEventStart;
            return this;
        }

        public WebViewTrackBuilder setDomContentLoadedEventEnd(long domContentLoadedEventEnd) {
            this.domContentLoadedEventEnd = domContentLoadedEventEnd;
            return this;
        }

        /**
         * domComplete defaults to 0 when not set.
         */
        public WebViewTrackBuilder setDomComplete(long domComplete) {
            this.domComplete = domComplete;
            return this;
        }

        public WebViewTrackBuilder setLoadEventStart(long loadEventStart) {
            this.loadEventStart = loadEventStart;
            return this;
        }

        /**
         * loadEventEnd is the last navigation mark; leaving it unset reports 0.
         */
        public WebViewTrackBuilder setLoadEventEnd(long loadEventEnd) {
            this.loadEventEnd = loadEventEnd;
            return this;
        }

        /**
         * Each call copies the builder's current values into a new track, so one builder can
         * produce several tracks that share earlier settings.
         */
        public WebViewTrack build() {
            return new WebViewTrack(this);
        }
    }
}
