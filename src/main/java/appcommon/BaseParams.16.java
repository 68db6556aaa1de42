package appcommon;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Holds no state of its own; it only groups the WebViewEvent message type and its reader interface
 * under one outer class.
 */
public final class BaseParams {

    /**
     * Protobuf lite message. Its fields change only through Builder, which copies before writing,
     * so a message returned by build() keeps its values even if that builder is used again.
     */
    public static final class WebViewEvent extends GeneratedMessageLite<WebViewEvent, WebViewEvent.Builder> implements WebViewEventOrBuilder {
        /**
         * Shared by every new Builder as its starting template, so it must never be mutated. Every
         * Builder write goes through copyOnWrite for that reason.
         */
        private static final WebViewEvent DEFAULT_INSTANCE = new WebViewEvent();

        /**
         * Edits a private instance of the message. Getters read that instance directly, and every
         * setter, merge and clear calls copyOnWrite first. All of them return this, so calls
         * chain.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<WebViewEvent, WebViewEvent.Builder> implements WebViewEventOrBuilder {
            /**
             * Private, so code outside WebViewEvent cannot construct a Builder directly.
             */
            private Builder() {
                // The default instance is only the template handed to the library. Because every
                // write goes through copyOnWrite, edits never land on it.
                super(WebViewEvent.DEFAULT_INSTANCE);
            }

            /**
             * This is the only presence check the message offers. Every other field is a plain
             * value without a has-method, so a cleared field reads the same as one explicitly set
             * to its default.
             */
            public boolean hasEventParams() {
                return ((WebViewEvent) this.instance).hasEventParams();
            }

            /**
             * Reads through without copyOnWrite, since reading does not change the instance.
             */
            public EventCommParams getEventParams() {
                return ((WebViewEvent) this.instance).getEventParams();
            }

            public WebViewEvent.Builder setEventParams(EventCommParams value) {
                // copyOnWrite must run before the write. If a message has already been built from
                // this instance, it first swaps in a private copy, leaving the built message
                // untouched. Putting the delegate call above it would alter a message that other
                // code already holds.
                copyOnWrite();
                ((WebViewEvent) this.instance).setEventParams(value);
                return this;
            }

            /**
             * The builder argument is read once, at call time. Later changes to builderForValue do
             * not reach this message.
             */
            public WebViewEvent.Builder setEventParams(EventCommParams.Builder builderForValue) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setEventParams(builderForValue);
                return this;
            }

            /**
             * Unlike setEventParams, this merges into any EventCommParams already present.
             * Singular fields set in value overwrite, fields unset in value keep their current
             * contents, and repeated fields are appended. Example: existing params with fields a
             * and b set, merged with a value setting only b, keep a and take b from value.
             */
            public WebViewEvent.Builder mergeEventParams(EventCommParams value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).mergeEventParams(value);
                return this;
            }

            /**
             * Afterwards hasEventParams() returns false again.
             */
            public WebViewEvent.Builder clearEventParams() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearEventParams();
                return this;
            }

            /**
             * getWebviewUrl and getWebviewUrlBytes are two views of one stored field: the String
             * and its UTF-8 encoding.
             */
            public String getWebviewUrl() {
                return ((WebViewEvent) this.instance).getWebviewUrl();
            }

            public ByteString getWebviewUrlBytes() {
                return ((WebViewEvent) this.instance).getWebviewUrlBytes();
            }

            public WebViewEvent.Builder setWebviewUrl(String value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewUrl(value);
                return this;
            }

            /**
             * Resets the field to its default. With no has-method for it, readers then see exactly
             * what an explicit set to that default would show.
             */
            public WebViewEvent.Builder clearWebviewUrl() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearWebviewUrl();
                return this;
            }

            /**
             * Writes the same field as setWebviewUrl, but from UTF-8 bytes instead of a String, so
             * whichever of the two is called last wins.
             */
            public WebViewEvent.Builder setWebviewUrlBytes(ByteString value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewUrlBytes(value);
                return this;
            }

            /**
             * The builder performs no range check on any numeric field. Zero and negative values
             * are stored as given.
             */
            public long getWebviewTime() {
                return ((WebViewEvent) this.instance).getWebviewTime();
            }

            public WebViewEvent.Builder setWebviewTime(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewTime(value);
                return this;
            }

            public WebViewEvent.Builder clearWebviewTime() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearWebviewTime();
                return this;
            }

            /**
             * A return code of 0 cannot be told apart from one never set, because the field has no
             * has-method. Readers see both as 0.
             */
            public int getWebviewRetCode() {
                return ((WebViewEvent) this.instance).getWebviewRetCode();
            }

            public WebViewEvent.Builder setWebviewRetCode(int value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewRetCode(value);
                return this;
            }

            public WebViewEvent.Builder clearWebviewRetCode() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearWebviewRetCode();
                return this;
            }

            /**
             * Same String/bytes pairing as the URL: both getters read one field, and the String
             * and bytes setters overwrite each other.
             */
            public String getWebviewErrMessage() {
                return ((WebViewEvent) this.instance).getWebviewErrMessage();
            }

            public ByteString getWebviewErrMessageBytes() {
                return ((WebViewEvent) this.instance).getWebviewErrMessageBytes();
            }

            public WebViewEvent.Builder setWebviewErrMessage(String value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewErrMessage(value);
                return this;
            }

            public WebViewEvent.Builder clearWebviewErrMessage() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearWebviewErrMessage();
                return this;
            }

            public WebViewEvent.Builder setWebviewErrMessageBytes(ByteString value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewErrMessageBytes(value);
                return this;
            }

            public String getWebviewDomain() {
                return ((WebViewEvent) this.instance).getWebviewDomain();
            }

            public ByteString getWebviewDomainBytes() {
                return ((WebViewEvent) this.instance).getWebviewDomainBytes();
            }

            public WebViewEvent.Builder setWebviewDomain(String value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewDomain(value);
                return this;
            }

            public WebViewEvent.Builder clearWebviewDomain() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearWebviewDomain();
                return this;
            }

            public WebViewEvent.Builder setWebviewDomainBytes(ByteString value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewDomainBytes(value);
                return this;
            }

            public String getWebviewPath() {
                return ((WebViewEvent) this.instance).getWebviewPath();
            }

            public ByteString getWebviewPathBytes() {
                return ((WebViewEvent) this.instance).getWebviewPathBytes();
            }

            public WebViewEvent.Builder setWebviewPath(String value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewPath(value);
                return this;
            }

            public WebViewEvent.Builder clearWebviewPath() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearWebviewPath();
                return this;
            }

            public WebViewEvent.Builder setWebviewPathBytes(ByteString value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewPathBytes(value);
                return this;
            }

            /**
             * The screen and phase timings from here to webviewInteractiveTime are independent
             * fields. Nothing in the builder ties them to webviewTime or to each other.
             */
            public long getWebviewWhiteScreenTime() {
                return ((WebViewEvent) this.instance).getWebviewWhiteScreenTime();
            }

            public WebViewEvent.Builder setWebviewWhiteScreenTime(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewWhiteScreenTime(value);
                return this;
            }

            public WebViewEvent.Builder clearWebviewWhiteScreenTime() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearWebviewWhiteScreenTime();
                return this;
            }

            public long getWebviewFirstScreenTime() {
                return ((WebViewEvent) this.instance).getWebviewFirstScreenTime();
            }

            public WebViewEvent.Builder setWebviewFirstScreenTime(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewFirstScreenTime(value);
                return this;
            }

            public WebViewEvent.Builder clearWebviewFirstScreenTime() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearWebviewFirstScreenTime();
                return this;
            }

            public long getWebviewDomTime() {
                return ((WebViewEvent) this.instance).getWebviewDomTime();
            }

            public WebViewEvent.Builder setWebviewDomTime(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewDomTime(value);
                return this;
            }

            public WebViewEvent.Builder clearWebviewDomTime() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearWebviewDomTime();
                return this;
            }

            public long getWebviewInitTime() {
                return ((WebViewEvent) this.instance).getWebviewInitTime();
            }

            public WebViewEvent.Builder setWebviewInitTime(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewInitTime(value);
                return this;
            }

            public WebViewEvent.Builder clearWebviewInitTime() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearWebviewInitTime();
                return this;
            }

            public long getWebviewInteractiveTime() {
                return ((WebViewEvent) this.instance).getWebviewInteractiveTime();
            }

            public WebViewEvent.Builder setWebviewInteractiveTime(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setWebviewInteractiveTime(value);
                return this;
            }

            public WebViewEvent.Builder clearWebviewInteractiveTime() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearWebviewInteractiveTime();
                return this;
            }

            /**
             * offcacheHit, offcacheOn, requestType and apmVersion are plain ints rather than
             * enums, so the builder accepts any int value for them.
             */
            public int getOffcacheHit() {
                return ((WebViewEvent) this.instance).getOffcacheHit();
            }

            public WebViewEvent.Builder setOffcacheHit(int value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setOffcacheHit(value);
                return this;
            }

            public WebViewEvent.Builder clearOffcacheHit() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearOffcacheHit();
                return this;
            }

            public String getOffcachePackageName() {
                return ((WebViewEvent) this.instance).getOffcachePackageName();
            }

            public ByteString getOffcachePackageNameBytes() {
                return ((WebViewEvent) this.instance).getOffcachePackageNameBytes();
            }

            public WebViewEvent.Builder setOffcachePackageName(String value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setOffcachePackageName(value);
                return this;
            }

            public WebViewEvent.Builder clearOffcachePackageName() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearOffcachePackageName();
                return this;
            }

            public WebViewEvent.Builder setOffcachePackageNameBytes(ByteString value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setOffcachePackageNameBytes(value);
                return this;
            }

            /**
             * The version is held as text, so ordering two versions needs parsing; the builder
             * does none.
             */
            public String getOffcachePackageVersion() {
                return ((WebViewEvent) this.instance).getOffcachePackageVersion();
            }

            public ByteString getOffcachePackageVersionBytes() {
                return ((WebViewEvent) this.instance).getOffcachePackageVersionBytes();
            }

            public WebViewEvent.Builder setOffcachePackageVersion(String value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setOffcachePackageVersion(value);
                return this;
            }

            public WebViewEvent.Builder clearOffcachePackageVersion() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearOffcachePackageVersion();
                return this;
            }

            public WebViewEvent.Builder setOffcachePackageVersionBytes(ByteString value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setOffcachePackageVersionBytes(value);
                return this;
            }

            public int getRequestType() {
                return ((WebViewEvent) this.instance).getRequestType();
            }

            public WebViewEvent.Builder setRequestType(int value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setRequestType(value);
                return this;
            }

            public WebViewEvent.Builder clearRequestType() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearRequestType();
                return this;
            }

            public String getContentType() {
                return ((WebViewEvent) this.instance).getContentType();
            }

            public ByteString getContentTypeBytes() {
                return ((WebViewEvent) this.instance).getContentTypeBytes();
            }

            public WebViewEvent.Builder setContentType(String value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setContentType(value);
                return this;
            }

            public WebViewEvent.Builder clearContentType() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearContentType();
                return this;
            }

            public WebViewEvent.Builder setContentTypeBytes(ByteString value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setContentTypeBytes(value);
                return this;
            }

            public int getOffcacheOn() {
                return ((WebViewEvent) this.instance).getOffcacheOn();
            }

            public WebViewEvent.Builder setOffcacheOn(int value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setOffcacheOn(value);
                return this;
            }

            public WebViewEvent.Builder clearOffcacheOn() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearOffcacheOn();
                return this;
            }

            public int getApmVersion() {
                return ((WebViewEvent) this.instance).getApmVersion();
            }

            public WebViewEvent.Builder setApmVersion(int value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setApmVersion(value);
                return this;
            }

            public WebViewEvent.Builder clearApmVersion() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearApmVersion();
                return this;
            }

            /**
             * From here to loadEventEnd, each timestamp is a separate long and no ordering between
             * them is enforced. Example: requestStart 200 with responseEnd 150 is stored as given,
             * so a reader computing responseEnd minus requestStart gets -50 and must allow for
             * negative spans.
             */
            public long getNavigationStart() {
                return ((WebViewEvent) this.instance).getNavigationStart();
            }

            public WebViewEvent.Builder setNavigationStart(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setNavigationStart(value);
                return this;
            }

            public WebViewEvent.Builder clearNavigationStart() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearNavigationStart();
                return this;
            }

            /**
             * The Builder lists redirectStart before the unload fields, while
             * WebViewEventOrBuilder lists the unload fields first. Method order in the source has
             * no effect on the stored values.
             */
            public long getRedirectStart() {
                return ((WebViewEvent) this.instance).getRedirectStart();
            }

            public WebViewEvent.Builder setRedirectStart(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setRedirectStart(value);
                return this;
            }

            public WebViewEvent.Builder clearRedirectStart() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearRedirectStart();
                return this;
            }

            public long getUnloadEventStart() {
                return ((WebViewEvent) this.instance).getUnloadEventStart();
            }

            public WebViewEvent.Builder setUnloadEventStart(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setUnloadEventStart(value);
                return this;
            }

            public WebViewEvent.Builder clearUnloadEventStart() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearUnloadEventStart();
                return this;
            }

            public long getUnloadEventEnd() {
                return ((WebViewEvent) this.instance).getUnloadEventEnd();
            }

            public WebViewEvent.Builder setUnloadEventEnd(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setUnloadEventEnd(value);
                return this;
            }

            public WebViewEvent.Builder clearUnloadEventEnd() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearUnloadEventEnd();
                return this;
            }

            public long getRedirectEnd() {
                return ((WebViewEvent) this.instance).getRedirectEnd();
            }

            public WebViewEvent.Builder setRedirectEnd(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setRedirectEnd(value);
                return this;
            }

            public WebViewEvent.Builder clearRedirectEnd() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearRedirectEnd();
                return this;
            }

            public long getFetchStart() {
                return ((WebViewEvent) this.instance).getFetchStart();
            }

            public WebViewEvent.Builder setFetchStart(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setFetchStart(value);
                return this;
            }

            public WebViewEvent.Builder clearFetchStart() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearFetchStart();
                return this;
            }

            public long getDomainLookupStart() {
                return ((WebViewEvent) this.instance).getDomainLookupStart();
            }

            public WebViewEvent.Builder setDomainLookupStart(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setDomainLookupStart(value);
                return this;
            }

            public WebViewEvent.Builder clearDomainLookupStart() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearDomainLookupStart();
                return this;
            }

            public long getDomainLookupEnd() {
                return ((WebViewEvent) this.instance).getDomainLookupEnd();
            }

            public WebViewEvent.Builder setDomainLookupEnd(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setDomainLookupEnd(value);
                return this;
            }

            public WebViewEvent.Builder clearDomainLookupEnd() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearDomainLookupEnd();
                return this;
            }

            public long getConnectStart() {
                return ((WebViewEvent) this.instance).getConnectStart();
            }

            public WebViewEvent.Builder setConnectStart(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setConnectStart(value);
                return this;
            }

            public WebViewEvent.Builder clearConnectStart() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearConnectStart();
                return this;
            }

            public long getSecureConnectionStart() {
                return ((WebViewEvent) this.instance).getSecureConnectionStart();
            }

            public WebViewEvent.Builder setSecureConnectionStart(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setSecureConnectionStart(value);
                return this;
            }

            public WebViewEvent.Builder clearSecureConnectionStart() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearSecureConnectionStart();
                return this;
            }

            public long getConnectEnd() {
                return ((WebViewEvent) this.instance).getConnectEnd();
            }

            public WebViewEvent.Builder setConnectEnd(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setConnectEnd(value);
                return this;
            }

            public WebViewEvent.Builder clearConnectEnd() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearConnectEnd();
                return this;
            }

            public long getRequestStart() {
                return ((WebViewEvent) this.instance).getRequestStart();
            }

            public WebViewEvent.Builder setRequestStart(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setRequestStart(value);
                return this;
            }

            public WebViewEvent.Builder clearRequestStart() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearRequestStart();
                return this;
            }

            public long getResponseStart() {
                return ((WebViewEvent) this.instance).getResponseStart();
            }

            public WebViewEvent.Builder setResponseStart(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setResponseStart(value);
                return this;
            }

            public WebViewEvent.Builder clearResponseStart() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearResponseStart();
                return this;
            }

            public long getResponseEnd() {
                return ((WebViewEvent) this.instance).getResponseEnd();
            }

            public WebViewEvent.Builder setResponseEnd(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setResponseEnd(value);
                return this;
            }

            public WebViewEvent.Builder clearResponseEnd() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearResponseEnd();
                return this;
            }

            public long getDomLoading() {
                return ((WebViewEvent) this.instance).getDomLoading();
            }

            public WebViewEvent.Builder setDomLoading(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setDomLoading(value);
                return this;
            }

            public WebViewEvent.Builder clearDomLoading() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearDomLoading();
                return this;
            }

            public long getDomInteractive() {
                return ((WebViewEvent) this.instance).getDomInteractive();
            }

            public WebViewEvent.Builder setDomInteractive(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setDomInteractive(value);
                return this;
            }

            public WebViewEvent.Builder clearDomInteractive() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearDomInteractive();
                return this;
            }

            public long getDomContentLoadedEventStart() {
                return ((WebViewEvent) this.instance).getDomContentLoadedEventStart();
            }

            public WebViewEvent.Builder setDomContentLoadedEventStart(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setDomContentLoadedEventStart(value);
                return this;
            }

            public WebViewEvent.Builder clearDomContentLoadedEventStart() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearDomContentLoadedEventStart();
                return this;
            }

            public long getDomContentLoadedEventEnd() {
                return ((WebViewEvent) this.instance).getDomContentLoadedEventEnd();
            }

            public WebViewEvent.Builder setDomContentLoadedEventEnd(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setDomContentLoadedEventEnd(value);
                return this;
            }

            public WebViewEvent.Builder clearDomContentLoadedEventEnd() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearDomContentLoadedEventEnd();
                return this;
            }

            public long getDomComplete() {
                return ((WebViewEvent) this.instance).getDomComplete();
            }

            public WebViewEvent.Builder setDomComplete(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setDomComplete(value);
                return this;
            }

            public WebViewEvent.Builder clearDomComplete() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearDomComplete();
                return this;
            }

            public long getLoadEventStart() {
                return ((WebViewEvent) this.instance).getLoadEventStart();
            }

            public WebViewEvent.Builder setLoadEventStart(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setLoadEventStart(value);
                return this;
            }

            public WebViewEvent.Builder clearLoadEventStart() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearLoadEventStart();
                return this;
            }

            public long getLoadEventEnd() {
                return ((WebViewEvent) this.instance).getLoadEventEnd();
            }

            public WebViewEvent.Builder setLoadEventEnd(long value) {
                copyOnWrite();
                ((WebViewEvent) this.instance).setLoadEventEnd(value);
                return this;
            }

            public WebViewEvent.Builder clearLoadEventEnd() {
                copyOnWrite();
                ((WebViewEvent) this.instance).clearLoadEventEnd();
                return this;
            }
        }
    }

    /**
     * Read-only view implemented by both WebViewEvent and its Builder, so code that only reads can
     * accept either. Reading through a Builder shows its current, not-yet-built values.
     */
    public interface WebViewEventOrBuilder extends MessageLiteOrBuilder {
        String getContentType();

        ByteString getContentTypeBytes();

        /**
         * A message-typed field. Pair it with hasEventParams() to learn whether it was set, since
         * presence is tracked only for this field.
         */
        EventCommParams getEventParams();

        String getOffcachePackageName();

        ByteString getOffcachePackageNameBytes();

        String getOffcachePackageVersion();

        ByteString getOffcachePackageVersionBytes();

        String getWebviewErrMessage();

        ByteString getWebviewErrMessageBytes();

        boolean hasEventParams();

        /**
         * Each String getter here has a Bytes twin that reads the same field as UTF-8.
         */
        String getWebviewUrl();

        ByteString getWebviewUrlBytes();

        long getNavigationStart();

        long getUnloadEventStart();

        long getUnloadEventEnd();

        long getRedirectStart();

        long getRedirectEnd();

        long getFetchStart();

        long getDomainLookupStart();

        long getDomainLookupEnd();

        long getConnectStart();

        long getSecureConnectionStart();

        long getConnectEnd();

        long getRequestStart();

        long getResponseStart();

        long getResponseEnd();

        long getDomLoading();

        long getDomInteractive();

        long getDomContentLoadedEventStart();

        long getDomContentLoadedEventEnd();

        long getDomComplete();

        long getLoadEventStart();

        long getLoadEventEnd();

        String getWebviewDomain();

        ByteString getWebviewDomainBytes();

        String getWebviewPath();

        ByteString getWebviewPathBytes();

        int getWebviewRetCode();

        long getWebviewTime();

        long getWebviewWhiteScreenTime();

        long getWebviewFirstScreenTime();

        long getWebviewDomTime();

        long getWebviewInteractiveTime();

        long getWebviewInitTime();

        int getApmVersion();

        int getOffcacheOn();

        int getOffcacheHit();

        int getRequestType();
    }
}
