package appcommon;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class BaseParams {
    /**
     * Protobuf-lite message with fields 1 to 40. writeTo and getSerializedSize handle each field
     * separately and must be changed together.
     */
    public static final class WebViewEvent extends GeneratedMessageLite<WebViewEvent, WebViewEvent.Builder>
            implements WebViewEventOrBuilder
    {
        /**
         * This is the shared all-default instance. Every parseFrom and newBuilder starts from it
         * as the prototype.
         */
        private static final WebViewEvent DEFAULT_INSTANCE = new WebViewEvent();
        private long webviewTime_;
        private long webviewWhiteScreenTime_;
        private long webviewFirstScreenTime_;
        private long webviewDomTime_;
        private long webviewInitTime_;
        private long webviewInteractiveTime_;
        private int offcacheOn_;
        private int offcacheHit_;
        private int webviewRetCode_;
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
        private EventCommParams eventParams_;
        /**
         * The strings start as "", so the isEmpty checks in writeTo and getSerializedSize never
         * see null.
         */
        private String webviewUrl_ = "";
        private String webviewErrMessage_ = "";
        private String webviewDomain_ = "";
        private String webviewPath_ = "";
        private String offcachePackageName_ = "";
        private String offcachePackageVersion_ = "";
        private int requestType_;
        private String contentType_ = "";

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fields at their default (null message, empty string, zero) are not written. A reader
            // cannot tell an explicit 0 or "" from an unset field, and both parse back as the
            // default.
            if (this.eventParams_ != null) {
                // These numbers are wire tags, not positions. Renumbering a field makes bytes
                // already encoded decode into the wrong field.
                codedOutputStream.writeMessage(1, this.getEventParams());
            } if (!this.webviewUrl_.isEmpty()) {
                codedOutputStream.writeString(2, this.getWebviewUrl());
            } if (this.webviewTime_ != 0L) {
                codedOutputStream.writeInt64(3, this.webviewTime_);
            } if (this.webviewRetCode_ != 0) {
                codedOutputStream.writeInt32(4, this.webviewRetCode_);
            } if (!this.webviewErrMessage_.isEmpty()) {
                codedOutputStream.writeString(5, this.getWebviewErrMessage());
            } if (!this.webviewDomain_.isEmpty()) {
                codedOutputStream.writeString(6, this.getWebviewDomain());
            } if (!this.webviewPath_.isEmpty()) {
                codedOutputStream.writeString(7, this.getWebviewPath());
            } if (this.webviewWhiteScreenTime_ != 0L) {
                codedOutputStream.writeInt64(8, this.webviewWhiteScreenTime_);
            } if (this.webviewFirstScreenTime_ != 0L) {
                codedOutputStream.writeInt64(9, this.webviewFirstScreenTime_);
            } if (this.webviewDomTime_ != 0L) {
                codedOutputStream.writeInt64(10, this.webviewDomTime_);
            } if (this.webviewInitTime_ != 0L) {
                codedOutputStream.writeInt64(11, this.webviewInitTime_);
            } if (this.webviewInteractiveTime_ != 0L) {
                codedOutputStream.writeInt64(12, this.webviewInteractiveTime_);
            } if (this.offcacheHit_ != 0) {
                codedOutputStream.writeInt32(13, this.offcacheHit_);
            } if (!this.offcachePackageName_.isEmpty()) {
                codedOutputStream.writeString(14, this.getOffcachePackageName());
            } if (!this.offcachePackageVersion_.isEmpty()) {
                codedOutputStream.writeString(15, this.getOffcachePackageVersion());
            } if (this.requestType_ != 0) {
                codedOutputStream.writeInt32(16, this.requestType_);
            } if (!this.contentType_.isEmpty()) {
                codedOutputStream.writeString(17, this.getContentType());
            } if (this.offcacheOn_ != 0) {
                codedOutputStream.writeInt32(18, this.offcacheOn_);
            } if (this.apmVersion_ != 0) {
                codedOutputStream.writeInt32(19, this.apmVersion_);
            } if (this.navigationStart_ != 0L) {
                // From field 16 on, the tag takes two bytes instead of one. For example, field 20
                // holding 1,000,000 costs 2 tag bytes plus 3 varint bytes (20 bits at 7 per byte),
                // 5 bytes in all.
                codedOutputStream.writeInt64(20, this.navigationStart_);
            } if (this.redirectStart_ != 0L) {
                codedOutputStream.writeInt64(21, this.redirectStart_);
            } if (this.unloadEventStart_ != 0L) {
                codedOutputStream.writeInt64(22, this.unloadEventStart_);
            } if (this.unloadEventEnd_ != 0L) {
                codedOutputStream.writeInt64(23, this.unloadEventEnd_);
            } if (this.redirectEnd_ != 0L) {
                codedOutputStream.writeInt64(24, this.redirectEnd_);
            } if (this.fetchStart_ != 0L) {
                codedOutputStream.writeInt64(25, this.fetchStart_);
            } if (this.domainLookupStart_ != 0L) {
                codedOutputStream.writeInt64(26, this.domainLookupStart_);
            } if (this.domainLookupEnd_ != 0L) {
                codedOutputStream.writeInt64(27, this.domainLookupEnd_);
            } if (this.connectStart_ != 0L) {
                codedOutputStream.writeInt64(28, this.connectStart_);
            } if (this.secureConnectionStart_ != 0L) {
                codedOutputStream.writeInt64(29, this.secureConnectionStart_);
            } if (this.connectEnd_ != 0L) {
                codedOutputStream.writeInt64(30, this.connectEnd_);
            } if (this.requestStart_ != 0L) {
                codedOutputStream.writeInt64(31, this.requestStart_);
            } if (this.responseStart_ != 0L) {
                codedOutputStream.writeInt64(32, this.responseStart_);
            } if (this.responseEnd_ != 0L) {
                codedOutputStream.writeInt64(33, this.responseEnd_);
            } if (this.domLoading_ != 0L) {
                codedOutputStream.writeInt64(34, this.domLoading_);
            } if (this.domInteractive_ != 0L) {
                codedOutputStream.writeInt64(35, this.domInteractive_);
            } if (this.domContentLoadedEventStart_ != 0L) {
                codedOutputStream.writeInt64(36, this.domContentLoadedEventStart_);
            } if (this.domContentLoadedEventEnd_ != 0L) {
                codedOutputStream.writeInt64(37, this.domContentLoadedEventEnd_);
            } if (this.domComplete_ != 0L) {
                codedOutputStream.writeInt64(38, this.domComplete_);
            } if (this.loadEventStart_ != 0L) {
                codedOutputStream.writeInt64(39, this.loadEventStart_);
            } if (this.loadEventEnd_ != 0L) {
                codedOutputStream.writeInt64(40, this.loadEventEnd_);
            }

        }
        @Override
        public int getSerializedSize() {
            // A memoizedSerializedSize of -1 means the size has not been computed yet. Any other
            // value is returned as is, so it holds only while the fields stay as they were at the
            // first call.
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            } else {
                i = 0;
                if (this.eventParams_ != null) {
                    i += CodedOutputStream.computeMessageSize(1, this.getEventParams());
                } if (!this.webviewUrl_.isEmpty()) {
                    // The size is tag, length prefix and UTF-8 bytes. For example, "abc" in field
                    // 2 takes 1 + 1 + 3 = 5 bytes.
                    i += CodedOutputStream.computeStringSize(2, this.getWebviewUrl());
                } if (this.webviewTime_ != 0L) {
                    // For example, field 3 holding 5 takes tag 24 in one byte plus one value byte,
                    // 2 bytes in all.
                    i += CodedOutputStream.computeInt64Size(3, this.webviewTime_);
                } if (this.webviewRetCode_ != 0) {
                    // A negative int32 is sign-extended and always takes 10 varint bytes, so a
                    // webviewRetCode_ of -1 costs 11 bytes with its tag.
                    i += CodedOutputStream.computeInt32Size(4, this.webviewRetCode_);
                } if (!this.webviewErrMessage_.isEmpty()) {
                    i += CodedOutputStream.computeStringSize(5, this.getWebviewErrMessage());
                } if (!this.webviewDomain_.isEmpty()) {
                    i += CodedOutputStream.computeStringSize(6, this.getWebviewDomain());
                } if (!this.webviewPath_.isEmpty()) {
                    i += CodedOutputStream.computeStringSize(7, this.getWebviewPath());
                } if (this.webviewWhiteScreenTime_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(8, this.webviewWhiteScreenTime_);
                } if (this.webviewFirstScreenTime_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(9, this.webviewFirstScreenTime_);
                } if (this.webviewDomTime_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(10, this.webviewDomTime_);
                } if (this.webviewInitTime_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(11, this.webviewInitTime_);
                } if (this.webviewInteractiveTime_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(12, this.webviewInteractiveTime_);
                } if (this.offcacheHit_ != 0) {
                    i += CodedOutputStream.computeInt32Size(13, this.offcacheHit_);
                } if (!this.offcachePackageName_.isEmpty()) {
                    i += CodedOutputStream.computeStringSize(14, this.getOffcachePackageName());
                } if (!this.offcachePackageVersion_.isEmpty()) {
                    i += CodedOutputStream.computeStringSize(15, this.getOffcachePackageVersion());
                } if (this.requestType_ != 0) {
                    i += CodedOutputStream.computeInt32Size(16, this.requestType_);
                } if (!this.contentType_.isEmpty()) {
                    i += CodedOutputStream.computeStringSize(17, this.getContentType());
                } if (this.offcacheOn_ != 0) {
                    i += CodedOutputStream.computeInt32Size(18, this.offcacheOn_);
                } if (this.apmVersion_ != 0) {
                    i += CodedOutputStream.computeInt32Size(19, this.apmVersion_);
                } if (this.navigationStart_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(20, this.navigationStart_);
                } if (this.redirectStart_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(21, this.redirectStart_);
                } if (this.unloadEventStart_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(22, this.unloadEventStart_);
                } if (this.unloadEventEnd_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(23, this.unloadEventEnd_);
                } if (this.redirectEnd_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(24, this.redirectEnd_);
                } if (this.fetchStart_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(25, this.fetchStart_);
                } if (this.domainLookupStart_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(26, this.domainLookupStart_);
                } if (this.domainLookupEnd_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(27, this.domainLookupEnd_);
                } if (this.connectStart_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(28, this.connectStart_);
                } if (this.secureConnectionStart_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(29, this.secureConnectionStart_);
                } if (this.connectEnd_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(30, this.connectEnd_);
                } if (this.requestStart_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(31, this.requestStart_);
                } if (this.responseStart_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(32, this.responseStart_);
                } if (this.responseEnd_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(33, this.responseEnd_);
                } if (this.domLoading_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(34, this.domLoading_);
                } if (this.domInteractive_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(35, this.domInteractive_);
                } if (this.domContentLoadedEventStart_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(36, this.domContentLoadedEventStart_);
                } if (this.domContentLoadedEventEnd_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(37, this.domContentLoadedEventEnd_);
                } if (this.domComplete_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(38, this.domComplete_);
                } if (this.loadEventStart_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(39, this.loadEventStart_);
                } if (this.loadEventEnd_ != 0L) {
                    i += CodedOutputStream.computeInt64Size(40, this.loadEventEnd_);
                }

                // This must equal the number of bytes writeTo produces. A length-prefixed copy,
                // nested in another message or written delimited, uses this value as its prefix,
                // so each condition and field number here has to match writeTo exactly.
                this.memoizedSerializedSize = i;
                return i;
            }
        }

        /**
         * Malformed or truncated bytes throw InvalidProtocolBufferException instead of yielding a
         * partial message.
         */
        public static WebViewEvent parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static WebViewEvent parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static WebViewEvent parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static WebViewEvent parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        /**
         * This reads the stream to its end, so it cannot be used where more data follows the
         * message. parseDelimitedFrom covers that case.
         */
        public static WebViewEvent parseFrom(InputStream inputStream) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static WebViewEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * This reads a varint length prefix, then exactly that many bytes. It returns null if the
         * stream is already at its end before the prefix.
         */
        public static WebViewEvent parseDelimitedFrom(InputStream inputStream) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static WebViewEvent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static WebViewEvent parseFrom(CodedInputStream codedInputStream) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static WebViewEvent parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        /**
         * The builder starts with every field at its default.
         */
        public static Builder newBuilder() {
            return (Builder)DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(WebViewEvent webViewEvent) {
            // The builder starts from the defaults and merges the argument into it. Only the
            // argument's non-default fields are copied; the rest keep their defaults.
            return (Builder)((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(webViewEvent);
        }
    }
}
