package appcommon;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder class for the protobuf-lite message types of the appcommon package; it is final and only
 * groups the nested types.
 */
public final class BaseParams {

    /**
     * Read-only view shared by ApiEvent and its Builder. Scalar getters return 0 or an empty
     * string when a field was never set, so only hasEventParams can tell absent from default.
     */
    public interface ApiEventOrBuilder extends
            MessageLiteOrBuilder {

        long getApiDnsTime();

        String getApiDomain();

        ByteString getApiDomainBytes();

        String getApiErrMessage();

        ByteString getApiErrMessageBytes();

        HttpMethod getApiMethod();

        int getApiMethodValue();

        String getApiName();

        ByteString getApiNameBytes();

        String getApiPath();

        ByteString getApiPathBytes();

        long getApiReceiveByte();

        long getApiRequestTime();

        long getApiResponseTime();

        int getApiRetCode();

        long getApiSendByte();

        long getApiSocketTime();

        long getApiSslTime();

        long getApiTime();

        EventCommParams getEventParams();

        /**
         * Only the embedded message has presence; an EventCommParams with every field at its
         * default still counts as present.
         */
        boolean hasEventParams();
    }

    /**
     * Event message with fields 1 to 15. Proto3 rules apply: a field equal to its default (0,
     * empty string, null message) is not written and cannot be told apart from an unset one after
     * parsing.
     */
    public static final class ApiEvent extends
            GeneratedMessageLite<
                    ApiEvent, ApiEvent.Builder> implements
            ApiEventOrBuilder {
        /**
         * Built lazily in GET_PARSER. It is volatile so a thread that sees a non-null value also
         * sees a fully constructed parser.
         */
        private static volatile Parser<ApiEvent> PARSER;
        private static final ApiEvent DEFAULT_INSTANCE = new ApiEvent();

        /**
         * Null means the embedded message is absent; writeTo, getSerializedSize and the merge step
         * all test for null.
         */
        private EventCommParams eventParams_;
        private long apiTime_;
        /**
         * String fields start as "" and the setters refuse null, so the isEmpty checks in writeTo
         * and VISIT can never hit a null.
         */
        private String apiName_ = "";
        private int apiRetCode_;
        private String apiErrMessage_ = "";
        private long apiDnsTime_;
        private long apiSocketTime_;
        private long apiSslTime_;
        private long apiRequestTime_;
        private long apiResponseTime_;
        private String apiDomain_ = "";
        private String apiPath_ = "";
        /**
         * Holds the raw enum number, not an HttpMethod, so numbers this build does not know
         * survive a parse and re-serialize.
         */
        private int apiMethod_;
        private long apiReceiveByte_;
        private long apiSendByte_;

        private void clearApiRetCode() {

            apiRetCode_ = 0;
        }

        @Override
        public String getApiErrMessage() {
            return apiErrMessage_;
        }

        @Override
        public ByteString getApiErrMessageBytes() {
            // Encodes the String to UTF-8 again on every call; callers that need the bytes more
            // than once should keep the result.
            return ByteString.copyFromUtf8(apiErrMessage_);
        }

        /**
         * <pre>
         * Api 错误原因
         * </pre>
         *
         * <code>string api_err_message = 5;</code>
         *
         * @param value The apiErrMessage to set.
         */
        private void setApiErrMessage(
                String value) {
            // Null is refused here because every later isEmpty call assumes a non-null string.
            if (value == null) {
                throw new NullPointerException();
            }

            apiErrMessage_ = value;
        }

        private void clearApiErrMessage() {

            // Resets to the default instance's value, which is the empty string from the field
            // initializer.
            apiErrMessage_ = getDefaultInstance().getApiErrMessage();
        }

        private void setApiErrMessageBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The bytes are checked as UTF-8 before they are stored, so a failed call leaves the
            // old value in place.
            checkByteStringIsUtf8(value);
            apiErrMessage_ = value.toStringUtf8();

        }

        @Override
        public long getApiDnsTime() {
            return apiDnsTime_;
        }

        /**
         * <pre>
         * DNS 解析耗时
         * </pre>
         *
         * @param value The apiDnsTime to set.
         */
        private void setApiDnsTime(long value) {

            apiDnsTime_ = value;
        }

        private void clearApiDnsTime() {

            apiDnsTime_ = 0L;
        }

        @Override
        public long getApiSocketTime() {
            return apiSocketTime_;
        }

        /**
         * <pre>
         * Socket 连接耗时
         * </pre>
         *
         * @param value The apiSocketTime to set.
         */
        private void setApiSocketTime(long value) {

            apiSocketTime_ = value;
        }

        private void clearApiSocketTime() {

            apiSocketTime_ = 0L;
        }

        @Override
        public long getApiSslTime() {
            return apiSslTime_;
        }

        /**
         * <pre>
         * SSL 握手耗时
         * </pre>
         *
         * @param value The apiSslTime to set.
         */
        private void setApiSslTime(long value) {

            apiSslTime_ = value;
        }

        private void clearApiSslTime() {

            apiSslTime_ = 0L;
        }

        @Override
        public long getApiRequestTime() {
            return apiRequestTime_;
        }

        /**
         * <pre>
         * 发起请求耗时
         * </pre>
         *
         * @param value The apiRequestTime to set.
         */
        private void setApiRequestTime(long value) {

            apiRequestTime_ = value;
        }

        private void clearApiRequestTime() {

            apiRequestTime_ = 0L;
        }

        @Override
        public long getApiResponseTime() {
            return apiResponseTime_;
        }

        /**
         * <pre>
         * 等待响应耗时
         * </pre>
         *
         * @param value The apiResponseTime to set.
         */
        private void setApiResponseTime(long value) {

            apiResponseTime_ = value;
        }

        private void clearApiResponseTime() {

            apiResponseTime_ = 0L;
        }

        /**
         * <pre>
         * Api 请求的域名
         * </pre>
         *
         * <code>string api_domain = 11;</code>
         *
         * @return The apiDomain.
         */
        @Override
        public String getApiDomain() {
            return apiDomain_;
        }

        /**
         * <pre>
         * Api 请求的域名
         * </pre>
         *
         * <code>string api_domain = 11;</code>
         *
         * @return The bytes for apiDomain.
         */
        @Override
        public ByteString getApiDomainBytes() {
            return ByteString.copyFromUtf8(apiDomain_);
        }

        /**
         * <pre>
         * Api 请求的域名
         * </pre>
         *
         * <code>string api_domain = 11;</code>
         *
         * @param value The apiDomain to set.
         */
        private void setApiDomain(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            apiDomain_ = value;
        }

        /**
         * <pre>
         * Api 请求的域名
         * </pre>
         *
         * <code>string api_domain = 11;</code>
         */
        private void clearApiDomain() {

            apiDomain_ = getDefaultInstance().getApiDomain();
        }

        /**
         * <pre>
         * Api 请求的域名
         * </pre>
         *
         * <code>string api_domain = 11;</code>
         *
         * @param value The bytes for apiDomain to set.
         */
        private void setApiDomainBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            apiDomain_ = value.toStringUtf8();

        }

        /**
         * <pre>
         * Api 请求的路径
         * </pre>
         *
         * <code>string api_path = 12;</code>
         *
         * @return The apiPath.
         */
        @Override
        public String getApiPath() {
            return apiPath_;
        }

        /**
         * <pre>
         * Api 请求的路径
         * </pre>
         *
         * <code>string api_path = 12;</code>
         *
         * @return The bytes for apiPath.
         */
        @Override
        public ByteString getApiPathBytes() {
            return ByteString.copyFromUtf8(apiPath_);
        }

        /**
         * <pre>
         * Api 请求的路径
         * </pre>
         *
         * <code>string api_path = 12;</code>
         *
         * @param value The apiPath to set.
         */
        private void setApiPath(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            apiPath_ = value;
        }

        /**
         * <pre>
         * Api 请求的路径
         * </pre>
         *
         * <code>string api_path = 12;</code>
         */
        private void clearApiPath() {

            apiPath_ = getDefaultInstance().getApiPath();
        }

        /**
         * <pre>
         * Api 请求的路径
         * </pre>
         *
         * <code>string api_path = 12;</code>
         *
         * @param value The bytes for apiPath to set.
         */
        private void setApiPathBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            apiPath_ = value.toStringUtf8();

        }

        /**
         * <pre>
         * Api 请求的方法
         * </pre>
         *
         * <code>.appcommon.HttpMethod api_method = 13;</code>
         *
         * @return The enum numeric value on the wire for apiMethod.
         */
        @Override
        public int getApiMethodValue() {
            return apiMethod_;
        }

        /**
         * <pre>
         * Api 请求的方法
         * </pre>
         *
         * <code>.appcommon.HttpMethod api_method = 13;</code>
         *
         * @return The apiMethod.
         */
        @Override
        public HttpMethod getApiMethod() {
            // forNumber yields null for a number with no constant; mapping that to UNRECOGNIZED
            // means callers never get null, while getApiMethodValue still returns the raw number.
            HttpMethod result = HttpMethod.forNumber(apiMethod_);
            return result == null ? HttpMethod.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         * Api 请求的方法
         * </pre>
         *
         * <code>.appcommon.HttpMethod api_method = 13;</code>
         *
         * @param value The enum numeric value on the wire for apiMethod to set.
         */
        private void setApiMethodValue(int value) {
            // No range check: any int is stored, and a number with no HttpMethod constant reads
            // back as UNRECOGNIZED through getApiMethod.
            apiMethod_ = value;
        }

        /**
         * <pre>
         * Api 请求的方法
         * </pre>
         *
         * <code>.appcommon.HttpMethod api_method = 13;</code>
         *
         * @param value The apiMethod to set.
         */
        private void setApiMethod(HttpMethod value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's wire number, so the field holds the same kind of value whether
            // it is set by enum or by number.
            apiMethod_ = value.getNumber();
        }

        /**
         * <pre>
         * Api 请求的方法
         * </pre>
         *
         * <code>.appcommon.HttpMethod api_method = 13;</code>
         */
        private void clearApiMethod() {

            apiMethod_ = 0;
        }

        @Override
        public long getApiReceiveByte() {
            return apiReceiveByte_;
        }

        /**
         * <pre>
         * Api 接收字节数（Bytes）
         * </pre>
         *
         * @param value The apiReceiveByte to set.
         */
        private void setApiReceiveByte(long value) {

            apiReceiveByte_ = value;
        }

        private void clearApiReceiveByte() {

            apiReceiveByte_ = 0L;
        }

        @Override
        public long getApiSendByte() {
            return apiSendByte_;
        }

        /**
         * <pre>
         * Api 发送字节数（Bytes）
         * </pre>
         *
         * @param value The apiSendByte to set.
         */
        private void setApiSendByte(long value) {

            apiSendByte_ = value;
        }

        private void clearApiSendByte() {

            apiSendByte_ = 0L;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are emitted in ascending field-number order and only when they differ from
            // their default. Each condition here must match the one in getSerializedSize, or the
            // precomputed size will not match the bytes written.
            if (eventParams_ != null) {
                output.a(1, getEventParams());
            }
            if (apiTime_ != 0L) {
                output.a(2, apiTime_);
            }
            if (!apiName_.isEmpty()) {
                output.a(3, getApiName());
            }
            if (apiRetCode_ != 0) {
                output.b(4, apiRetCode_);
            }
            if (!apiErrMessage_.isEmpty()) {
                output.a(5, getApiErrMessage());
            }
            if (apiDnsTime_ != 0L) {
                output.a(6, apiDnsTime_);
            }
            if (apiSocketTime_ != 0L) {
                output.a(7, apiSocketTime_);
            }
            if (apiSslTime_ != 0L) {
                output.a(8, apiSslTime_);
            }
            if (apiRequestTime_ != 0L) {
                output.a(9, apiRequestTime_);
            }
            if (apiResponseTime_ != 0L) {
                output.a(10, apiResponseTime_);
            }
            if (!apiDomain_.isEmpty()) {
                output.a(11, getApiDomain());
            }
            if (!apiPath_.isEmpty()) {
                output.a(12, getApiPath());
            }
            // The enum field is skipped when it equals UNKNOWN_METHOD's number rather than a
            // literal 0.
            if (apiMethod_ != HttpMethod.UNKNOWN_METHOD.getNumber()) {
                output.e(13, apiMethod_);
            }
            if (apiReceiveByte_ != 0L) {
                output.a(14, apiReceiveByte_);
            }
            if (apiSendByte_ != 0L) {
                output.a(15, apiSendByte_);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. After the first call the cached size is returned even if
            // a field changes later, so only change fields before the size is first asked for.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // Mirrors writeTo field by field; adding, removing or changing a field condition in
            // one place needs the same change in the other.
            size = 0;
            if (eventParams_ != null) {
                size += CodedOutputStream
                        .c(1, getEventParams());
            }
            if (apiTime_ != 0L) {
                size += CodedOutputStream
                        .d(2, apiTime_);
            }
            if (!apiName_.isEmpty()) {
                size += CodedOutputStream.b(3, getApiName());
            }
            if (apiRetCode_ != 0) {
                size += CodedOutputStream
                        .f(4, apiRetCode_);
            }
            if (!apiErrMessage_.isEmpty()) {
                size += CodedOutputStream.b(5, getApiErrMessage());
            }
            if (apiDnsTime_ != 0L) {
                size += CodedOutputStream
                        .d(6, apiDnsTime_);
            }
            if (apiSocketTime_ != 0L) {
                size += CodedOutputStream
                        .d(7, apiSocketTime_);
            }
            if (apiSslTime_ != 0L) {
                size += CodedOutputStream
                        .d(8, apiSslTime_);
            }
            if (apiRequestTime_ != 0L) {
                size += CodedOutputStream
                        .d(9, apiRequestTime_);
            }
            if (apiResponseTime_ != 0L) {
                size += CodedOutputStream
                        .d(10, apiResponseTime_);
            }
            if (!apiDomain_.isEmpty()) {
                size += CodedOutputStream.b(11, getApiDomain());
            }
            if (!apiPath_.isEmpty()) {
                size += CodedOutputStream.b(12, getApiPath());
            }
            if (apiMethod_ != HttpMethod.UNKNOWN_METHOD.getNumber()) {
                size += CodedOutputStream
                        .i(13, apiMethod_);
            }
            if (apiReceiveByte_ != 0L) {
                size += CodedOutputStream
                        .d(14, apiReceiveByte_);
            }
            if (apiSendByte_ != 0L) {
                size += CodedOutputStream
                        .d(15, apiSendByte_);
            }
            // Cached here and reused by later calls through the check at the top.
            memoizedSerializedSize = size;
            return size;
        }

        public static ApiEvent parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ApiEvent parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ApiEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ApiEvent parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ApiEvent parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ApiEvent parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ApiEvent parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a length prefix before the message body, so several messages can share one
            // stream; plain parseFrom would treat the rest of the stream as one message.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ApiEvent parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ApiEvent parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ApiEvent parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Starts from the default instance, so every field of the new builder holds its
            // default.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ApiEvent prototype) {
            // Copies the prototype's non-default fields onto a fresh builder; the prototype itself
            // is not changed.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            // Set when the stream reports tag 0 or an unknown tag cannot be handled, ending the
            // read loop below.
            boolean done = false;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ApiEvent();
                // Nothing here is required, so this always returns a non-null value and every
                // instance counts as initialized.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ApiEvent other = (ApiEvent) arg1;
                    eventParams_ = visitor.a(eventParams_, other.eventParams_);
                    // Each scalar is passed together with a non-default flag for both sides. Zero
                    // and the empty string count as "not set", which matches the skip rules in
                    // writeTo.
                    apiTime_ = visitor.a(apiTime_ != 0L, apiTime_, other.apiTime_ != 0L, other.apiTime_);
                    apiName_ = visitor.a(!apiName_.isEmpty(), apiName_, !other.apiName_.isEmpty(), other.apiName_);
                    apiRetCode_ = visitor.a(apiRetCode_ != 0, apiRetCode_, other.apiRetCode_ != 0,
                            other.apiRetCode_);
                    apiErrMessage_ = visitor.a(!apiErrMessage_.isEmpty(), apiErrMessage_,
                            !other.apiErrMessage_.isEmpty(), other.apiErrMessage_);
                    apiDnsTime_ = visitor.a(apiDnsTime_ != 0L, apiDnsTime_, other.apiDnsTime_ != 0L,
                            other.apiDnsTime_);
                    apiSocketTime_ = visitor.a(apiSocketTime_ != 0L, apiSocketTime_, other.apiSocketTime_ != 0L,
                            other.apiSocketTime_);
                    apiSslTime_ = visitor.a(apiSslTime_ != 0L, apiSslTime_, other.apiSslTime_ != 0L,
                            other.apiSslTime_);
                    apiRequestTime_ = visitor.a(apiRequestTime_ != 0L, apiRequestTime_, other.apiRequestTime_ != 0L,
                            other.apiRequestTime_);
                    apiResponseTime_ = visitor.a(apiResponseTime_ != 0L, apiResponseTime_,
                            other.apiResponseTime_ != 0L, other.apiResponseTime_);
                    apiDomain_ = visitor.a(!apiDomain_.isEmpty(), apiDomain_, !other.apiDomain_.isEmpty(),
                            other.apiDomain_);
                    apiPath_ = visitor.a(!apiPath_.isEmpty(), apiPath_, !other.apiPath_.isEmpty(), other.apiPath_);
                    apiMethod_ = visitor.a(apiMethod_ != 0, apiMethod_, other.apiMethod_ != 0, other.apiMethod_);
                    apiReceiveByte_ = visitor.a(apiReceiveByte_ != 0L, apiReceiveByte_, other.apiReceiveByte_ != 0L,
                            other.apiReceiveByte_);
                    apiSendByte_ = visitor.a(apiSendByte_ != 0L, apiSendByte_, other.apiSendByte_ != 0L,
                            other.apiSendByte_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.a;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Reads fields by tag until the end of input or a tag that cannot be skipped.
                    while (!done) {
                        try {
                            // Protobuf tag = field number << 3 | wire type; the case labels below
                            // follow that rule.
                            int tag = input.a();
                            switch (tag) {
                                // Field numbers start at 1, so a tag of 0 can never name a field
                                // and ends the loop.
                                case 0:
                                    done = true;
                                    break;
                                // 10 = 1 << 3 | 2: field 1, length-delimited, the embedded
                                // EventCommParams.
                                case 10: {
                                    EventCommParams.Builder subBuilder;
                                    // The builder is taken from the old value before it is
                                    // overwritten. A second occurrence of field 1 is merged into
                                    // the first instead of replacing it.
                                    if (eventParams_ != null) {
                                        subBuilder = eventParams_.toBuilder();
                                    } else {
                                        subBuilder = null;
                                    }
                                    eventParams_ = input.a(EventCommParams.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(eventParams_);
                                        eventParams_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                // 16 = 2 << 3 | 0: field 2 as a varint. The time, byte-count and
                                // code fields below follow the same pattern.
                                case 16:
                                    apiTime_ = input.e();
                                    break;
                                case 26:
                                    // For scalar and string fields a later occurrence of the same
                                    // tag overwrites the earlier one, so the last value in the
                                    // stream wins.
                                    apiName_ = input.k();
                                    break;
                                case 32:
                                    apiRetCode_ = input.f();
                                    break;
                                case 42:
                                    apiErrMessage_ = input.k();
                                    break;
                                case 48:
                                    apiDnsTime_ = input.e();
                                    break;
                                case 56:
                                    apiSocketTime_ = input.e();
                                    break;
                                case 64:
                                    apiSslTime_ = input.e();
                                    break;
                                case 72:
                                    apiRequestTime_ = input.e();
                                    break;
                                case 80:
                                    apiResponseTime_ = input.e();
                                    break;
                                case 90:
                                    apiDomain_ = input.k();
                                    break;
                                case 98:
                                    apiPath_ = input.k();
                                    break;
                                // 104 = 13 << 3 | 0: the enum is read as a plain number and kept
                                // even if no HttpMethod constant matches it.
                                case 104:
                                    apiMethod_ = input.n();
                                    break;
                                case 112:
                                    apiReceiveByte_ = input.e();
                                    break;
                                case 120:
                                    apiSendByte_ = input.e();
                                    break;
                                default:
                                    // Tags not listed above are never stored in any field of this
                                    // message.
                                    if (!input.b(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception so callers
                            // can inspect what was read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O errors are turned into InvalidProtocolBufferException
                            // first, so callers see one exception type for both cases.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: the unsynchronized test avoids taking the lock after
                    // the first call, and the second test inside the lock stops two threads from
                    // both creating a parser.
                    if (PARSER == null) {
                        synchronized (ApiEvent.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE break out of the switch and reach this
            // line, so both return the shared default instance.
            return DEFAULT_INSTANCE;
        }

        public static ApiEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ApiEvent> parser() {
            // Goes through GET_PARSER, so all callers share the single lazily built parser.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
