package appcommon;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Holder class only. The messages are nested inside it, and it is never instantiated for data.
 */
public final class BaseParams {

    /**
     * Read-only view shared by the message and its builder. Code that only reads fields can accept
     * either.
     */
    public interface WebBlankEventOrBuilder extends MessageLiteOrBuilder {

        /**
         * Only the sub-message field has a presence test. Scalar and string fields report their
         * default when absent.
         */
        boolean hasEventParams();

        EventCommParams getEventParams();

        String getSessionId();

        ByteString getSessionIdBytes();

        String getWebviewUrl();

        ByteString getWebviewUrlBytes();

        String getWebviewDomain();

        ByteString getWebviewDomainBytes();

        String getWebviewPath();

        ByteString getWebviewPathBytes();

        /**
         * A value of 0 cannot be told apart from an unset field, because numeric fields have no
         * presence test.
         */
        int getWebviewRetCode();

        String getWebviewErrMessage();

        ByteString getWebviewErrMessageBytes();

        long getBlankResumeTime();

        int getBlankResumeResult();

        long getBlankDetectionStartTime();

        long getBlankDetectionEndTime();

        String getBlankDetectionMethod();

        ByteString getBlankDetectionMethodBytes();

        String getBlankDetectionResult();

        ByteString getBlankDetectionResultBytes();

        float getCpuTotalUtilization();

        float getCpuAppUtilization();

        long getMemoryTotal();

        long getMemoryFree();

        long getMemoryAppUse();

        int getApmVersion();

        int getActiveWebviewCount();

    }

    /**
     * Immutable once built. Setters and clearers are private, so outside code reads through the
     * public getters and changes values only through WebViewEvent.Builder.
     */
    public static final class WebViewEvent extends GeneratedMessageLite<WebViewEvent, WebViewEvent.Builder> implements WebViewEventOrBuilder {

        private EventCommParams eventParams_;
        private String webviewUrl_ = "";
        private long webviewTime_;
        private int webviewRetCode_;
        private String webviewErrMessage_ = "";
        private String webviewDomain_ = "";
        private String webviewPath_ = "";
        private long webviewWhiteScreenTime_;
        private long webviewFirstScreenTime_;
        private long webviewDomTime_;
        private long webviewInitTime_;
        private long webviewInteractiveTime_;
        private int offcacheHit_;
        private String offcachePackageName_ = "";
        private String offcachePackageVersion_ = "";
        private int requestType_;
        private String contentType_ = "";
        private int offcacheOn_;
        private int apmVersion_;
        private long navigationStart_;
        private long redirectStart_;
        private long unloadEventStart_;
        private long unloadEventEnd_;
        private long redirectEnd_;
        private long fetchStart_;
        private long domainLookupStart_;
        private long domainLookupEnd_;
        private long connectStart_;
        private long secureConnectionStart_;
        private long connectEnd_;
        private long requestStart_;
        private long responseStart_;
        private long responseEnd_;
        private long domLoading_;
        private long domInteractive_;
        private long domContentLoadedEventStart_;
        private long domContentLoadedEventEnd_;
        private long domComplete_;
        private long loadEventStart_;
        private long loadEventEnd_;
        /**
         * Field numbers are the wire tags used in serialized data. Changing or reusing one makes
         * previously written bytes decode into the wrong field.
         */
        public static final int EVENT_PARAMS_FIELD_NUMBER = 1;
        public static final int WEBVIEW_URL_FIELD_NUMBER = 2;
        public static final int WEBVIEW_TIME_FIELD_NUMBER = 3;
        public static final int WEBVIEW_RET_CODE_FIELD_NUMBER = 4;
        public static final int WEBVIEW_ERR_MESSAGE_FIELD_NUMBER = 5;
        public static final int WEBVIEW_DOMAIN_FIELD_NUMBER = 6;
        public static final int WEBVIEW_PATH_FIELD_NUMBER = 7;
        public static final int WEBVIEW_WHITE_SCREEN_TIME_FIELD_NUMBER = 8;
        public static final int WEBVIEW_FIRST_SCREEN_TIME_FIELD_NUMBER = 9;
        public static final int WEBVIEW_DOM_TIME_FIELD_NUMBER = 10;
        public static final int WEBVIEW_INIT_TIME_FIELD_NUMBER = 11;
        public static final int WEBVIEW_INTERACTIVE_TIME_FIELD_NUMBER = 12;
        public static final int OFFCACHE_HIT_FIELD_NUMBER = 13;
        public static final int OFFCACHE_PACKAGE_NAME_FIELD_NUMBER = 14;
        public static final int OFFCACHE_PACKAGE_VERSION_FIELD_NUMBER = 15;
        public static final int REQUEST_TYPE_FIELD_NUMBER = 16;
        public static final int CONTENT_TYPE_FIELD_NUMBER = 17;
        public static final int OFFCACHE_ON_FIELD_NUMBER = 18;
        public static final int APM_VERSION_FIELD_NUMBER = 19;
        /**
         * Fields 20 to 40 carry the names of the W3C Navigation Timing attributes, in that
         * interface's order. Each is stored as an independent long, and no ordering between them
         * is enforced here.
         */
        public static final int NAVIGATION_START_FIELD_NUMBER = 20;
        public static final int REDIRECT_START_FIELD_NUMBER = 21;
        public static final int UNLOAD_EVENT_START_FIELD_NUMBER = 22;
        public static final int UNLOAD_EVENT_END_FIELD_NUMBER = 23;
        public static final int REDIRECT_END_FIELD_NUMBER = 24;
        public static final int FETCH_START_FIELD_NUMBER = 25;
        public static final int DOMAIN_LOOKUP_START_FIELD_NUMBER = 26;
        public static final int DOMAIN_LOOKUP_END_FIELD_NUMBER = 27;
        public static final int CONNECT_START_FIELD_NUMBER = 28;
        public static final int SECURE_CONNECTION_START_FIELD_NUMBER = 29;
        public static final int CONNECT_END_FIELD_NUMBER = 30;
        public static final int REQUEST_START_FIELD_NUMBER = 31;
        public static final int RESPONSE_START_FIELD_NUMBER = 32;
        public static final int RESPONSE_END_FIELD_NUMBER = 33;
        public static final int DOM_LOADING_FIELD_NUMBER = 34;
        public static final int DOM_INTERACTIVE_FIELD_NUMBER = 35;
        public static final int DOM_CONTENT_LOADED_EVENT_START_FIELD_NUMBER = 36;
        public static final int DOM_CONTENT_LOADED_EVENT_END_FIELD_NUMBER = 37;
        public static final int DOM_COMPLETE_FIELD_NUMBER = 38;
        public static final int LOAD_EVENT_START_FIELD_NUMBER = 39;
        public static final int LOAD_EVENT_END_FIELD_NUMBER = 40;
        /**
         * Shared empty message returned for every unset sub-message and used as the source of
         * string defaults in the clear methods. Every field stays at its zero or empty value.
         */
        private static final WebViewEvent DEFAULT_INSTANCE = new WebViewEvent();
        /**
         * Created lazily on first parse. The field is volatile so a parser published by one thread
         * is seen fully built by others.
         */
        private static volatile Parser<WebViewEvent> PARSER;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Private, so instances come only from the default instance or the builder, never from
         * direct construction.
         */
        private WebViewEvent() {
        }

        /**
         * Presence test for the sub-message. It is the only way to tell "never set" from "set to
         * an empty message", because getEventParams returns a non-null value in both cases.
         */
        public boolean hasEventParams() {
            return this.eventParams_ != null;
        }

        /**
         * Never returns null. An unset field yields the immutable default instance, so callers
         * must use hasEventParams to detect absence rather than comparing against null.
         */
        public EventCommParams getEventParams() {
            return this.eventParams_ == null ? EventCommParams.getDefaultInstance() : this.eventParams_;
        }

        /**
         * Rejects null so that null keeps its meaning of unset. Use clearEventParams to remove the
         * value.
         */
        private void setEventParams(EventCommParams value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.eventParams_ = value;
            }
        }

        /**
         * The builder is built at call time. A null builderForValue fails with
         * NullPointerException on that call, before the field is touched.
         */
        private void setEventParams(EventCommParams.Builder builderForValue) {
            this.eventParams_ = builderForValue.build();
        }

        /**
         * Combines value into the existing sub-message instead of replacing it. Fields set in
         * value overwrite the current ones, fields left at default in value keep their current
         * setting, and nested messages merge recursively.
         */
        private void mergeEventParams(EventCommParams value) {
            // When nothing is set yet, or the field holds the shared default instance, value is
            // stored directly. This avoids building a copy of the immutable default, and the
            // default must never be handed to a builder for mutation.
            if (this.eventParams_ != null && this.eventParams_ != EventCommParams.getDefaultInstance()) {
                // buildPartial is used so the merged result is kept even if it would fail the
                // initialization check that build applies.
                this.eventParams_ = EventCommParams.newBuilder(this.eventParams_).mergeFrom(value).buildPartial();
            } else {
                // A null value here stores null, which leaves the field reading as unset.
                this.eventParams_ = value;
            }

        }

        /**
         * Null is the unset marker for the sub-message. After this, hasEventParams is false and
         * getEventParams returns the default instance again.
         */
        private void clearEventParams() {
            this.eventParams_ = null;
        }

        public String getWebviewUrl() {
            return this.webviewUrl_;
        }

        /**
         * Encodes the string to UTF-8 on every call and allocates a new ByteString each time.
         * Cache the result if it is needed in a loop.
         */
        public ByteString getWebviewUrlBytes() {
            return ByteString.copyFromUtf8(this.webviewUrl_);
        }

        /**
         * Null is rejected because string fields have no unset state. An empty string is the value
         * that reads as absent.
         */
        private void setWebviewUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.webviewUrl_ = value;
            }
        }

        /**
         * Resets to the empty string taken from the default instance rather than null. String
         * getters therefore never return null.
         */
        private void clearWebviewUrl() {
            this.webviewUrl_ = getDefaultInstance().getWebviewUrl();
        }

        /**
         * Accepts raw bytes but only stores them if they are valid UTF-8. Malformed input throws,
         * and the field keeps its previous value.
         */
        private void setWebviewUrlBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                // Must run before conversion. Otherwise invalid sequences would be silently
                // replaced during decoding and stored as altered text.
                checkByteStringIsUtf8(value);
                this.webviewUrl_ = value.toStringUtf8();
            }
        }

        public long getWebviewTime() {
            return this.webviewTime_;
        }

        private void setWebviewTime(long value) {
            this.webviewTime_ = value;
        }

        /**
         * Zero is the proto3 default for numeric fields, so a cleared value is not written when
         * serializing and reads back as 0. A field explicitly set to 0 cannot be told apart from
         * one that was never set.
         */
        private void clearWebviewTime() {
            this.webviewTime_ = 0L;
        }

        public int getWebviewRetCode() {
            return this.webviewRetCode_;
        }

        private void setWebviewRetCode(int value) {
            this.webviewRetCode_ = value;
        }

        private void clearWebviewRetCode() {
            this.webviewRetCode_ = 0;
        }

        public String getWebviewErrMessage() {
            return this.webviewErrMessage_;
        }

        public ByteString getWebviewErrMessageBytes() {
            return ByteString.copyFromUtf8(this.webviewErrMessage_);
        }

        private void setWebviewErrMessage(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.webviewErrMessage_ = value;
            }
        }

        private void clearWebviewErrMessage() {
            this.webviewErrMessage_ = getDefaultInstance().getWebviewErrMessage();
        }

        /**
         * Same UTF-8 rule as the other byte setters. Invalid input throws and leaves
         * webviewErrMessage_ unchanged.
         */
        private void setWebviewErrMessageBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                checkByteStringIsUtf8(value);
                this.webviewErrMessage_ = value.toStringUtf8();
            }
        }

        public String getWebviewDomain() {
            return this.webviewDomain_;
        }

        public ByteString getWebviewDomainBytes() {
            return ByteString.copyFromUtf8(this.webviewDomain_);
        }

        private void setWebviewDomain(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.webviewDomain_ = value;
            }
        }

        private void clearWebviewDomain() {
            this.webviewDomain_ = getDefaultInstance().getWebviewDomain();
        }

        private void setWebviewDomainBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                checkByteStringIsUtf8(value);
                this.webviewDomain_ = value.toStringUtf8();
            }
        }

        public String getWebviewPath() {
            return this.webviewPath_;
        }

        public ByteString getWebviewPathBytes() {
            return ByteString.copyFromUtf8(this.webviewPath_);
        }

        private void setWebviewPath(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.webviewPath_ = value;
            }
        }

        private void clearWebviewPath() {
            this.webviewPath_ = getDefaultInstance().getWebviewPath();
        }

        private void setWebviewPathBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                checkByteStringIsUtf8(value);
                this.webviewPath_ = value.toStringUtf8();
            }
        }

        public long getWebviewWhiteScreenTime() {
            return this.webviewWhiteScreenTime_;
        }

        private void setWebviewWhiteScreenTime(long value) {
            this.webviewWhiteScreenTime_ = value;
        }

        private void clearWebviewWhiteScreenTime() {
            this.webviewWhiteScreenTime_ = 0L;
        }

        public long getWebviewFirstScreenTime() {
            return this.webviewFirstScreenTime_;
        }

        private void setWebviewFirstScreenTime(long value) {
            this.webviewFirstScreenTime_ = value;
        }

        private void clearWebviewFirstScreenTime() {
            this.webviewFirstScreenTime_ = 0L;
        }

        public long getWebviewDomTime() {
            return this.webviewDomTime_;
        }

        private void setWebviewDomTime(long value) {
            this.webviewDomTime_ = value;
        }

        private void clearWebviewDomTime() {
            this.webviewDomTime_ = 0L;
        }

        public long getWebviewInitTime() {
            return this.webviewInitTime_;
        }

        private void setWebviewInitTime(long value) {
            this.webviewInitTime_ = value;
        }

        private void clearWebviewInitTime() {
            this.webviewInitTime_ = 0L;
        }

        public long getWebviewInteractiveTime() {
            return this.webviewInteractiveTime_;
        }

        private void setWebviewInteractiveTime(long value) {
            this.webviewInteractiveTime_ = value;
        }

        private void clearWebviewInteractiveTime() {
            this.webviewInteractiveTime_ = 0L;
        }

        /**
         * Plain int with no range check. Any value the sender writes is returned as is, including
         * values outside the intended set.
         */
        public int getOffcacheHit() {
            return this.offcacheHit_;
        }

        private void setOffcacheHit(int value) {
            this.offcacheHit_ = value;
        }

        private void clearOffcacheHit() {
            this.offcacheHit_ = 0;
        }

        public String getOffcachePackageName() {
            return this.offcachePackageName_;
        }

        public ByteString getOffcachePackageNameBytes() {
            return ByteString.copyFromUtf8(this.offcachePackageName_);
        }

        private void setOffcachePackageName(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.offcachePackageName_ = value;
            }
        }

        private void clearOffcachePackageName() {
            this.offcachePackageName_ = getDefaultInstance().getOffcachePackageName();
        }

        private void setOffcachePackageNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                checkByteStringIsUtf8(value);
                this.offcachePackageName_ = value.toStringUtf8();
            }
        }

        public String getOffcachePackageVersion() {
            return this.offcachePackageVersion_;
        }

        public ByteString getOffcachePackageVersionBytes() {
            return ByteString.copyFromUtf8(this.offcachePackageVersion_);
        }

        private void setOffcachePackageVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.offcachePackageVersion_ = value;
            }
        }

        private void clearOffcachePackageVersion() {
            this.offcachePackageVersion_ = getDefaultInstance().getOffcachePackageVersion();
        }

        private void setOffcachePackageVersionBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                checkByteStringIsUtf8(value);
                this.offcachePackageVersion_ = value.toStringUtf8();
            }
        }

        /**
         * No range check is applied. Unexpected values reach callers unchanged.
         */
        public int getRequestType() {
            return this.requestType_;
        }

        private void setRequestType(int value) {
            this.requestType_ = value;
        }

        private void clearRequestType() {
            this.requestType_ = 0;
        }

        public String getContentType() {
            return this.contentType_;
        }

        public ByteString getContentTypeBytes() {
            return ByteString.copyFromUtf8(this.contentType_);
        }

        private void setContentType(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.contentType_ = value;
            }
        }

        private void clearContentType() {
            this.contentType_ = getDefaultInstance().getContentType();
        }

        private void setContentTypeBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                checkByteStringIsUtf8(value);
                this.contentType_ = value.toStringUtf8();
            }
        }

        /**
         * Plain int with no range check, so any stored value is passed through unchanged.
         */
        public int getOffcacheOn() {
            return this.offcacheOn_;
        }

        private void setOffcacheOn(int value) {
            this.offcacheOn_ = value;
        }

        private void clearOffcacheOn() {
            this.offcacheOn_ = 0;
        }

        public int getApmVersion() {
            return this.apmVersion_;
        }

        private void setApmVersion(int value) {
            this.apmVersion_ = value;
        }

        private void clearApmVersion() {
            this.apmVersion_ = 0;
        }

        public long getNavigationStart() {
            return this.navigationStart_;
        }

        private void setNavigationStart(long value) {
            this.navigationStart_ = value;
        }

        private void clearNavigationStart() {
            this.navigationStart_ = 0L;
        }

        public long getRedirectStart() {
            return this.redirectStart_;
        }

        private void setRedirectStart(long value) {
            this.redirectStart_ = value;
        }

        private void clearRedirectStart() {
            this.redirectStart_ = 0L;
        }

        public long getUnloadEventStart() {
            return this.unloadEventStart_;
        }

        private void setUnloadEventStart(long value) {
            this.unloadEventStart_ = value;
        }

        private void clearUnloadEventStart() {
            this.unloadEventStart_ = 0L;
        }

        public long getUnloadEventEnd() {
            return this.unloadEventEnd_;
        }

        private void setUnloadEventEnd(long value) {
            this.unloadEventEnd_ = value;
        }

        private void clearUnloadEventEnd() {
            this.unloadEventEnd_ = 0L;
        }

        public long getRedirectEnd() {
            return this.redirectEnd_;
        }

        private void setRedirectEnd(long value) {
            this.redirectEnd_ = value;
        }

        private void clearRedirectEnd() {
            this.redirectEnd_ = 0L;
        }

        public long getFetchStart() {
            return this.fetchStart_;
        }

        private void setFetchStart(long value) {
            this.fetchStart_ = value;
        }

        private void clearFetchStart() {
            this.fetchStart_ = 0L;
        }

        public long getDomainLookupStart() {
            return this.domainLookupStart_;
        }

        private void setDomainLookupStart(long value) {
            this.domainLookupStart_ = value;
        }

        private void clearDomainLookupStart() {
            this.domainLookupStart_ = 0L;
        }

        public long getDomainLookupEnd() {
            return this.domainLookupEnd_;
        }

        private void setDomainLookupEnd(long value) {
            this.domainLookupEnd_ = value;
        }

        private void clearDomainLookupEnd() {
            this.domainLookupEnd_ = 0L;
        }

        public long getConnectStart() {
            return this.connectStart_;
        }

        private void setConnectStart(long value) {
            this.connectStart_ = value;
        }

        private void clearConnectStart() {
            this.connectStart_ = 0L;
        }

        public long getSecureConnectionStart() {
            return this.secureConnectionStart_;
        }

        private void setSecureConnectionStart(long value) {
            this.secureConnectionStart_ = value;
        }

        private void clearSecureConnectionStart() {
            this.secureConnectionStart_ = 0L;
        }

        public long getConnectEnd() {
            return this.connectEnd_;
        }

        private void setConnectEnd(long value) {
            this.connectEnd_ = value;
        }

        private void clearConnectEnd() {
            this.connectEnd_ = 0L;
        }

        public long getRequestStart() {
            return this.requestStart_;
        }

        private void setRequestStart(long value) {
            this.requestStart_ = value;
        }

        private void clearRequestStart() {
            this.requestStart_ = 0L;
        }

        public long getResponseStart() {
            return this.responseStart_;
        }

        private void setResponseStart(long value) {
            this.responseStart_ = value;
        }

        private void clearResponseStart() {
            this.responseStart_ = 0L;
        }

        public long getResponseEnd() {
            return this.responseEnd_;
        }

        private void setResponseEnd(long value) {
            this.responseEnd_ = value;
        }

        private void clearResponseEnd() {
            this.responseEnd_ = 0L;
        }

        public long getDomLoading() {
            return this.domLoading_;
        }

        private void setDomLoading(long value) {
            this.domLoading_ = value;
        }

        private void clearDomLoading() {
            this.domLoading_ = 0L;
        }

        public long getDomInteractive() {
            return this.domInteractive_;
        }

        private void setDomInteractive(long value) {
            this.domInteractive_ = value;
        }

        private void clearDomInteractive() {
            this.domInteractive_ = 0L;
        }

        public long getDomContentLoadedEventStart() {
            return this.domContentLoadedEventStart_;
        }

        private void setDomContentLoadedEventStart(long value) {
            this.domContentLoadedEventStart_ = value;
        }

        private void clearDomContentLoadedEventStart() {
            this.domContentLoadedEventStart_ = 0L;
        }

        public long getDomContentLoadedEventEnd() {
            return this.domContentLoadedEventEnd_;
        }

        private void setDomContentLoadedEventEnd(long value) {
            this.domContentLoadedEventEnd_ = value;
        }

        private void clearDomContentLoadedEventEnd() {
            this.domContentLoadedEventEnd_ = 0L;
        }

        public long getDomComplete() {
            return this.domComplete_;
        }

        private void setDomComplete(long value) {
            this.domComplete_ = value;
        }

        private void clearDomComplete() {
            this.domComplete_ = 0L;
        }

        public long getLoadEventStart() {
            return this.loadEventStart_;
        }

        private void setLoadEventStart(long value) {
            this.loadEventStart_ = value;
        }

        private void clearLoadEventStart() {
            this.loadEventStart_ = 0L;
        }

        public long getLoadEventEnd() {
            return this.loadEventEnd_;
        }

        private void setLoadEventEnd(long value) {
            this.loadEventEnd_ = value;
        }

        private void clearLoadEventEnd() {
            this.loadEventEnd_ = 0L;
        }

    }

}
