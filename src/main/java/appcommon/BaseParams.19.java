package appcommon;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder class; it keeps no state and only nests the ApiEventV2 message type.
 */
public final class BaseParams {

    /**
     * Protobuf lite message with 31 numbered fields: one submessage (1), two strings (2 and 31),
     * an enum number (3) and long or int values (4 to 30). A scalar equal to 0, an empty string or
     * a null submessage counts as unset, so it is neither serialized nor merged.
     */
    public static final class ApiEventV2 extends
            GeneratedMessageLite<ApiEventV2, ApiEventV2.Builder> implements
            ApiEventV2OrBuilder {

        /**
         * Every long and int field starts at 0, which the size, merge and parse code all treat as
         * absent.
         */
        private long apiCallStart_;
        private long apiCallEnd_;
        private long apiProxyselectStart_;
        private long apiProxyselectEnd_;
        private long apiDnsStart_;
        private long apiDnsEnd_;
        private long apiConnectStart_;
        private long apiConnectEnd_;
        private long apiSslStart_;
        private long apiSslEnd_;
        private long apiConnectAcquired_;
        private long apiConnectReleased_;
        private long apiRequestHeaderStart_;
        private long apiRequestHeaderEnd_;
        private long apiRequestBodyStart_;
        private long apiRequestBodyEnd_;
        private long apiResponseHeaderStart_;
        private long apiResponseHeaderEnd_;
        private long apiResponseBodyStart_;
        private long apiResponseBodyEnd_;
        private int apiConnectReused_;
        private long apiRequestHeaderBytes_;
        private long apiRequestBodyBytes_;
        private long apiResponseHeaderBytes_;
        private long apiResponseBodyBytes_;
        private int apiHttpCode_;
        /**
         * Holds the raw enum number as read from the wire. Parsing stores it without checking it
         * against HttpMethod, so numbers with no matching constant are kept.
         */
        private int apiMethod_;
        private int apiNetworkErrorCode_;
        /**
         * Null means field 1 is absent; the size code only counts it when this is non-null.
         */
        private EventCommParams eventParams_;
        /**
         * Both strings start as "" rather than null because the size and merge code call isEmpty()
         * on them with no null check.
         */
        private String apiName_ = "";
        private String apiNetworkErrorMessage_ = "";

        @Override
        public int getSerializedSize() {
            // Cached size; -1 means not yet computed. Any field change after the first call would
            // leave this value stale, so fields must be final by then.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Only fields holding a non-default value add to the size. The field numbers here must
            // stay in step with the tag cases in MERGE_FROM_STREAM and with the writer, or sizes
            // and bytes stop matching.
            size = 0;
            if (eventParams_ != null) {
                size += CodedOutputStream
                        .c(1, getEventParams());
            }
            if (!apiName_.isEmpty()) {
                size += CodedOutputStream
                        .b(2, getApiName());
            }
            // The method field is skipped when it equals the UNKNOWN_METHOD number, not a literal
            // 0 as for the other ints.
            if (apiMethod_ != HttpMethod.UNKNOWN_METHOD.getNumber()) {
                size += CodedOutputStream
                        .i(3, apiMethod_);
            }
            if (apiCallStart_ != 0L) {
                size += CodedOutputStream
                        .d(4, apiCallStart_);
            }
            if (apiCallEnd_ != 0L) {
                size += CodedOutputStream
                        .d(5, apiCallEnd_);
            }
            if (apiProxyselectStart_ != 0L) {
                size += CodedOutputStream
                        .d(6, apiProxyselectStart_);
            }
            if (apiProxyselectEnd_ != 0L) {
                size += CodedOutputStream
                        .d(7, apiProxyselectEnd_);
            }
            if (apiDnsStart_ != 0L) {
                size += CodedOutputStream
                        .d(8, apiDnsStart_);
            }
            if (apiDnsEnd_ != 0L) {
                size += CodedOutputStream
                        .d(9, apiDnsEnd_);
            }
            if (apiConnectStart_ != 0L) {
                size += CodedOutputStream
                        .d(10, apiConnectStart_);
            }
            if (apiConnectEnd_ != 0L) {
                size += CodedOutputStream
                        .d(11, apiConnectEnd_);
            }
            if (apiSslStart_ != 0L) {
                size += CodedOutputStream
                        .d(12, apiSslStart_);
            }
            if (apiSslEnd_ != 0L) {
                size += CodedOutputStream
                        .d(13, apiSslEnd_);
            }
            if (apiConnectAcquired_ != 0L) {
                size += CodedOutputStream
                        .d(14, apiConnectAcquired_);
            }
            if (apiConnectReleased_ != 0L) {
                size += CodedOutputStream
                        .d(15, apiConnectReleased_);
            }
            if (apiRequestHeaderStart_ != 0L) {
                size += CodedOutputStream
                        .d(16, apiRequestHeaderStart_);
            }
            if (apiRequestHeaderEnd_ != 0L) {
                size += CodedOutputStream
                        .d(17, apiRequestHeaderEnd_);
            }
            if (apiRequestBodyStart_ != 0L) {
                size += CodedOutputStream
                        .d(18, apiRequestBodyStart_);
            }
            if (apiRequestBodyEnd_ != 0L) {
                size += CodedOutputStream
                        .d(19, apiRequestBodyEnd_);
            }
            if (apiResponseHeaderStart_ != 0L) {
                size += CodedOutputStream
                        .d(20, apiResponseHeaderStart_);
            }
            if (apiResponseHeaderEnd_ != 0L) {
                size += CodedOutputStream
                        .d(21, apiResponseHeaderEnd_);
            }
            if (apiResponseBodyStart_ != 0L) {
                size += CodedOutputStream
                        .d(22, apiResponseBodyStart_);
            }
            if (apiResponseBodyEnd_ != 0L) {
                size += CodedOutputStream
                        .d(23, apiResponseBodyEnd_);
            }
            if (apiConnectReused_ != 0) {
                size += CodedOutputStream
                        .f(24, apiConnectReused_);
            }
            if (apiRequestHeaderBytes_ != 0L) {
                size += CodedOutputStream
                        .d(25, apiRequestHeaderBytes_);
            }
            if (apiRequestBodyBytes_ != 0L) {
                size += CodedOutputStream
                        .d(26, apiRequestBodyBytes_);
            }
            if (apiResponseHeaderBytes_ != 0L) {
                size += CodedOutputStream
                        .d(27, apiResponseHeaderBytes_);
            }
            if (apiResponseBodyBytes_ != 0L) {
                size += CodedOutputStream
                        .d(28, apiResponseBodyBytes_);
            }
            if (apiHttpCode_ != 0) {
                size += CodedOutputStream
                        .f(29, apiHttpCode_);
            }
            if (apiNetworkErrorCode_ != 0) {
                size += CodedOutputStream
                        .f(30, apiNetworkErrorCode_);
            }
            if (!apiNetworkErrorMessage_.isEmpty()) {
                size += CodedOutputStream
                        .b(31, getApiNetworkErrorMessage());
            }
            // Stored so later calls return at the early check above without walking all 31 fields.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * All parseFrom overloads parse into a copy of DEFAULT_INSTANCE. Malformed input raises
         * InvalidProtocolBufferException; the InputStream and CodedInputStream forms can also
         * throw plain IOException.
         */
        public static BaseParams.ApiEventV2 parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BaseParams.ApiEventV2 parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BaseParams.ApiEventV2 parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BaseParams.ApiEventV2 parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BaseParams.ApiEventV2 parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BaseParams.ApiEventV2 parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * share one stream. At end of stream this returns null instead of a message.
         */
        public static BaseParams.ApiEventV2 parseDelimitedFrom(
                InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static BaseParams.ApiEventV2 parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BaseParams.ApiEventV2 parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BaseParams.ApiEventV2 parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the all-default instance, so every field of a new builder is unset.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merging into the default copies only the prototype's set fields. Its zero or empty
         * values are indistinguishable from unset and are not carried over.
         */
        public static Builder newBuilder(BaseParams.ApiEventV2 prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        @SuppressWarnings({"unchecked"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Single entry point the lite runtime calls for creation, merging, parsing and parser
            // lookup. Any method value not handled below reaches the throw at the end.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BaseParams.ApiEventV2();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // No field holds a mutable collection, so there is nothing to freeze.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Each set flag is nonzero or non-empty for both this and other. An explicit 0 or
                // "" in other can therefore never overwrite a value here.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    BaseParams.ApiEventV2 other = (BaseParams.ApiEventV2) arg1;
                    eventParams_ = visitor.a(eventParams_, other.eventParams_);
                    apiName_ = visitor.a(!apiName_.isEmpty(), apiName_,
                            !other.apiName_.isEmpty(), other.apiName_);
                    apiMethod_ = visitor.a(apiMethod_ != 0, apiMethod_,
                            other.apiMethod_ != 0, other.apiMethod_);
                    apiCallStart_ = visitor.a(apiCallStart_ != 0L, apiCallStart_,
                            other.apiCallStart_ != 0L, other.apiCallStart_);
                    apiCallEnd_ = visitor.a(apiCallEnd_ != 0L, apiCallEnd_,
                            other.apiCallEnd_ != 0L, other.apiCallEnd_);
                    apiProxyselectStart_ = visitor.a(apiProxyselectStart_ != 0L, apiProxyselectStart_,
                            other.apiProxyselectStart_ != 0L, other.apiProxyselectStart_);
                    apiProxyselectEnd_ = visitor.a(apiProxyselectEnd_ != 0L, apiProxyselectEnd_,
                            other.apiProxyselectEnd_ != 0L, other.apiProxyselectEnd_);
                    apiDnsStart_ = visitor.a(apiDnsStart_ != 0L, apiDnsStart_,
                            other.apiDnsStart_ != 0L, other.apiDnsStart_);
                    apiDnsEnd_ = visitor.a(apiDnsEnd_ != 0L, apiDnsEnd_,
                            other.apiDnsEnd_ != 0L, other.apiDnsEnd_);
                    apiConnectStart_ = visitor.a(apiConnectStart_ != 0L, apiConnectStart_,
                            other.apiConnectStart_ != 0L, other.apiConnectStart_);
                    apiConnectEnd_ = visitor.a(apiConnectEnd_ != 0L, apiConnectEnd_,
                            other.apiConnectEnd_ != 0L, other.apiConnectEnd_);
                    apiSslStart_ = visitor.a(apiSslStart_ != 0L, apiSslStart_,
                            other.apiSslStart_ != 0L, other.apiSslStart_);
                    apiSslEnd_ = visitor.a(apiSslEnd_ != 0L, apiSslEnd_,
                            other.apiSslEnd_ != 0L, other.apiSslEnd_);
                    apiConnectAcquired_ = visitor.a(apiConnectAcquired_ != 0L, apiConnectAcquired_,
                            other.apiConnectAcquired_ != 0L, other.apiConnectAcquired_);
                    apiConnectReleased_ = visitor.a(apiConnectReleased_ != 0L, apiConnectReleased_,
                            other.apiConnectReleased_ != 0L, other.apiConnectReleased_);
                    apiRequestHeaderStart_ = visitor.a(apiRequestHeaderStart_ != 0L, apiRequestHeaderStart_,
                            other.apiRequestHeaderStart_ != 0L, other.apiRequestHeaderStart_);
                    apiRequestHeaderEnd_ = visitor.a(apiRequestHeaderEnd_ != 0L, apiRequestHeaderEnd_,
                            other.apiRequestHeaderEnd_ != 0L, other.apiRequestHeaderEnd_);
                    apiRequestBodyStart_ = visitor.a(apiRequestBodyStart_ != 0L, apiRequestBodyStart_,
                            other.apiRequestBodyStart_ != 0L, other.apiRequestBodyStart_);
                    apiRequestBodyEnd_ = visitor.a(apiRequestBodyEnd_ != 0L, apiRequestBodyEnd_,
                            other.apiRequestBodyEnd_ != 0L, other.apiRequestBodyEnd_);
                    apiResponseHeaderStart_ = visitor.a(apiResponseHeaderStart_ != 0L, apiResponseHeaderStart_,
                            other.apiResponseHeaderStart_ != 0L, other.apiResponseHeaderStart_);
                    apiResponseHeaderEnd_ = visitor.a(apiResponseHeaderEnd_ != 0L, apiResponseHeaderEnd_,
                            other.apiResponseHeaderEnd_ != 0L, other.apiResponseHeaderEnd_);
                    apiResponseBodyStart_ = visitor.a(apiResponseBodyStart_ != 0L, apiResponseBodyStart_,
                            other.apiResponseBodyStart_ != 0L, other.apiResponseBodyStart_);
                    apiResponseBodyEnd_ = visitor.a(apiResponseBodyEnd_ != 0L, apiResponseBodyEnd_,
                            other.apiResponseBodyEnd_ != 0L, other.apiResponseBodyEnd_);
                    apiConnectReused_ = visitor.a(apiConnectReused_ != 0, apiConnectReused_,
                            other.apiConnectReused_ != 0, other.apiConnectReused_);
                    apiRequestHeaderBytes_ = visitor.a(apiRequestHeaderBytes_ != 0L, apiRequestHeaderBytes_,
                            other.apiRequestHeaderBytes_ != 0L, other.apiRequestHeaderBytes_);
                    apiRequestBodyBytes_ = visitor.a(apiRequestBodyBytes_ != 0L, apiRequestBodyBytes_,
                            other.apiRequestBodyBytes_ != 0L, other.apiRequestBodyBytes_);
                    apiResponseHeaderBytes_ = visitor.a(apiResponseHeaderBytes_ != 0L, apiResponseHeaderBytes_,
                            other.apiResponseHeaderBytes_ != 0L, other.apiResponseHeaderBytes_);
                    apiResponseBodyBytes_ = visitor.a(apiResponseBodyBytes_ != 0L, apiResponseBodyBytes_,
                            other.apiResponseBodyBytes_ != 0L, other.apiResponseBodyBytes_);
                    apiHttpCode_ = visitor.a(apiHttpCode_ != 0, apiHttpCode_,
                            other.apiHttpCode_ != 0, other.apiHttpCode_);
                    apiNetworkErrorCode_ = visitor.a(apiNetworkErrorCode_ != 0, apiNetworkErrorCode_,
                            other.apiNetworkErrorCode_ != 0, other.apiNetworkErrorCode_);
                    apiNetworkErrorMessage_ = visitor.a(!apiNetworkErrorMessage_.isEmpty(), apiNetworkErrorMessage_,
                            !other.apiNetworkErrorMessage_.isEmpty(), other.apiNetworkErrorMessage_);
                    if (visitor == MergeFromVisitor
                            .a) {

                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Loops one tag at a time until tag 0 or until the default branch stops it. A
                    // field seen twice keeps the last scalar or string value read.
                    while (!done) {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                // Field numbers start at 1, so 0 is never a real tag and marks the
                                // end of input.
                                case 0:
                                    done = true;
                                    break;
                                // Each case label is (field number << 3) | wire type. For example
                                // 10 = 1<<3|2 is the length-delimited field 1, 24 = 3<<3|0 is
                                // varint field 3, and 250 = 31<<3|2 is string field 31.
                                case 10: {
                                    EventCommParams.Builder subBuilder = null;
                                    // When field 1 occurs again, the new submessage is merged into
                                    // the one already held instead of replacing it. The old value
                                    // is captured as a builder before the read overwrites
                                    // eventParams_.
                                    if (eventParams_ != null) {
                                        subBuilder = eventParams_.toBuilder();
                                    }
                                    eventParams_ = input.a(EventCommParams.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(eventParams_);
                                        eventParams_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                case 18: {
                                    String s = input.k();

                                    apiName_ = s;
                                    break;
                                }
                                case 24: {
                                    // Stored as read, without mapping to an HttpMethod constant.
                                    int rawValue = input.n();

                                    apiMethod_ = rawValue;
                                    break;
                                }
                                case 32: {

                                    apiCallStart_ = input.e();
                                    break;
                                }
                                case 40: {

                                    apiCallEnd_ = input.e();
                                    break;
                                }
                                case 48: {

                                    apiProxyselectStart_ = input.e();
                                    break;
                                }
                                case 56: {

                                    apiProxyselectEnd_ = input.e();
                                    break;
                                }
                                case 64: {

                                    apiDnsStart_ = input.e();
                                    break;
                                }
                                case 72: {

                                    apiDnsEnd_ = input.e();
                                    break;
                                }
                                case 80: {

                                    apiConnectStart_ = input.e();
                                    break;
                                }
                                case 88: {

                                    apiConnectEnd_ = input.e();
                                    break;
                                }
                                case 96: {

                                    apiSslStart_ = input.e();
                                    break;
                                }
                                case 104: {

                                    apiSslEnd_ = input.e();
                                    break;
                                }
                                case 112: {

                                    apiConnectAcquired_ = input.e();
                                    break;
                                }
                                case 120: {

                                    apiConnectReleased_ = input.e();
                                    break;
                                }
                                // From field 16 on, the tag is 128 or more and so takes two bytes
                                // on the wire. 128 = 16<<3|0.
                                case 128: {

                                    apiRequestHeaderStart_ = input.e();
                                    break;
                                }
                                case 136: {

                                    apiRequestHeaderEnd_ = input.e();
                                    break;
                                }
                                case 144: {

                                    apiRequestBodyStart_ = input.e();
                                    break;
                                }
                                case 152: {

                                    apiRequestBodyEnd_ = input.e();
                                    break;
                                }
                                case 160: {

                                    apiResponseHeaderStart_ = input.e();
                                    break;
                                }
                                case 168: {

                                    apiResponseHeaderEnd_ = input.e();
                                    break;
                                }
                                case 176: {

                                    apiResponseBodyStart_ = input.e();
                                    break;
                                }
                                case 184: {

                                    apiResponseBodyEnd_ = input.e();
                                    break;
                                }
                                case 192: {

                                    apiConnectReused_ = input.f();
                                    break;
                                }
                                case 200: {

                                    apiRequestHeaderBytes_ = input.e();
                                    break;
                                }
                                case 208: {

                                    apiRequestBodyBytes_ = input.e();
                                    break;
                                }
                                case 216: {

                                    apiResponseHeaderBytes_ = input.e();
                                    break;
                                }
                                case 224: {

                                    apiResponseBodyBytes_ = input.e();
                                    break;
                                }
                                case 232: {

                                    apiHttpCode_ = input.f();
                                    break;
                                }
                                case 240: {

                                    apiNetworkErrorCode_ = input.f();
                                    break;
                                }
                                case 250: {
                                    String s = input.k();

                                    apiNetworkErrorMessage_ = s;
                                    break;
                                }
                                // Tags not listed above land here; when the call returns false,
                                // parsing stops as if the end had been reached.
                                default: {
                                    if (!input.b(tag)) {
                                        done = true;
                                    }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception so a caller
                            // can still see the fields read before the failure. It is wrapped
                            // unchecked because dynamicMethod declares no checked exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain IOException is first turned into an
                            // InvalidProtocolBufferException so callers meet one exception type,
                            // with the partial message attached.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy creation: PARSER is volatile, so a thread that sees it
                    // non-null also sees a fully built parser. The lock keeps two threads from
                    // each creating one.
                    if (PARSER == null) {
                        synchronized (BaseParams.ApiEventV2.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<BaseParams.ApiEventV2>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached only for a method value none of the cases handle.
            throw new UnsupportedOperationException();
        }

        /**
         * Shared all-default instance. Parsers and builders start from it, so it must never be
         * mutated.
         */
        private static final BaseParams.ApiEventV2 DEFAULT_INSTANCE = new BaseParams.ApiEventV2();

        public static ApiEventV2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Left null until the first GET_PARSER request, then set once under the class lock.
         */
        private static volatile Parser<ApiEventV2> PARSER;

        /**
         * Goes through getParserForType, which reaches the GET_PARSER case above and triggers the
         * lazy creation on first use.
         */
        public static Parser<ApiEventV2> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
