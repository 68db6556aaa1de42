package appcommon;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class BaseParams {
    
    /**
     * Lite message for one API call: the call's name, its HTTP method, a run of stage timestamps,
     * byte counts, the HTTP status and a network error. Every setter is private, so code outside
     * this class cannot change a built instance.
     */
    public static final class ApiEventV2 extends
            GeneratedMessageLite<ApiEventV2, ApiEventV2.Builder> implements
            ApiEventV2OrBuilder {
        /**
         * volatile, so a parser assigned by one thread is seen in full by other threads.
         */
        private static volatile Parser<ApiEventV2> PARSER;
        private static final ApiEventV2 DEFAULT_INSTANCE = new ApiEventV2();

        static {
            // The shared default instance is frozen once, when the class loads. Every other
            // instance starts from the private constructor, with all fields at zero, empty or
            // null.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private ApiEventV2() {
        }
        public static final int EVENT_PARAMS_FIELD_NUMBER = 1;
        private EventCommParams eventParams_;
        @Override
        public boolean hasEventParams() {
            // Presence is tracked only by null. A message holding an all-default EventCommParams
            // still reports true and is still written as field 1.
            return eventParams_ != null;
        }
        @Override
        public EventCommParams getEventParams() {
            // Never returns null. When the field is unset, this returns the shared default
            // instance, so callers must use hasEventParams() to tell unset from empty.
            return eventParams_ == null ? EventCommParams.getDefaultInstance() : eventParams_;
        }
        /**
         * Null is rejected here. Clearing the field goes through clearEventParams() instead.
         */
        private void setEventParams(EventCommParams value) {
            if (value == null) {
                throw new NullPointerException();
            }
            eventParams_ = value;

        }
        private void setEventParams(
                EventCommParams.Builder builderForValue) {
            // The builder is built at the time of the call. Later changes to that builder do not
            // reach this message.
            eventParams_ = builderForValue.build();

        }
        /**
         * When the field is unset or holds the shared default, value is stored as is. Otherwise
         * the two are merged through a builder: scalars set in value override, and nested messages
         * merge. buildPartial() skips the initialization check.
         */
        private void mergeEventParams(EventCommParams value) {
            if (eventParams_ != null &&
                    eventParams_ != EventCommParams.getDefaultInstance()) {
                eventParams_ =
                        EventCommParams.newBuilder(eventParams_).mergeFrom(value).buildPartial();
            } else {
                eventParams_ = value;
            }

        }
        private void clearEventParams() {  eventParams_ = null;

        }

        public static final int API_NAME_FIELD_NUMBER = 2;
        private String apiName_ = "";
        @Override
        public String getApiName() {
            return apiName_;
        }
        @Override
        public ByteString
        getApiNameBytes() {
            // Encodes the string again on every call and returns a new ByteString each time.
            return ByteString.copyFromUtf8(apiName_);
        }
        private void setApiName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            apiName_ = value;
        }
        private void clearApiName() {

            // Resets to the default instance's value, the empty string. That value is not written
            // by writeTo, so cleared and never-set look the same.
            apiName_ = getDefaultInstance().getApiName();
        }
        private void setApiNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected here with an exception, so a bad byte sequence cannot be
            // stored.
            checkByteStringIsUtf8(value);

            apiName_ = value.toStringUtf8();
        }

        public static final int API_METHOD_FIELD_NUMBER = 3;
        /**
         * Holds the raw wire number, not the enum. Numbers outside HttpMethod survive a read and a
         * write unchanged.
         */
        private int apiMethod_;
        @Override
        public int getApiMethodValue() {
            return apiMethod_;
        }
        @Override
        public HttpMethod getApiMethod() {
            // A number with no matching constant is reported as UNRECOGNIZED. getApiMethodValue()
            // still returns the raw number.
            HttpMethod result = HttpMethod.forNumber(apiMethod_);
            return result == null ? HttpMethod.UNRECOGNIZED : result;
        }
        private void setApiMethodValue(int value) {
            // Any int is accepted, including numbers that HttpMethod does not define.
            apiMethod_ = value;
        }
        private void setApiMethod(HttpMethod value) {
            if (value == null) {
                throw new NullPointerException();
            }

            apiMethod_ = value.getNumber();
        }
        private void clearApiMethod() {

            apiMethod_ = 0;
        }

        /**
         * Written as field 4. A value of 0 is never written, so 0 reads back the same as unset.
         * This applies to every timestamp and count below.
         */
        private long apiCallStart_;
        @Override
        public long getApiCallStart() {
            return apiCallStart_;
        }
        private void setApiCallStart(long value) {

            apiCallStart_ = value;
        }
        private void clearApiCallStart() {

            apiCallStart_ = 0L;
        }

        /**
         * Written as field 5.
         */
        private long apiCallEnd_;
        @Override
        public long getApiCallEnd() {
            return apiCallEnd_;
        }
        private void setApiCallEnd(long value) {

            apiCallEnd_ = value;
        }
        private void clearApiCallEnd() {

            apiCallEnd_ = 0L;
        }

        public static final int API_PROXYSELECT_START_FIELD_NUMBER = 6;
        private long apiProxyselectStart_;
        @Override
        public long getApiProxyselectStart() {
            return apiProxyselectStart_;
        }
        private void setApiProxyselectStart(long value) {

            apiProxyselectStart_ = value;
        }
        private void clearApiProxyselectStart() {

            apiProxyselectStart_ = 0L;
        }

        public static final int API_PROXYSELECT_END_FIELD_NUMBER = 7;
        private long apiProxyselectEnd_;
        @Override
        public long getApiProxyselectEnd() {
            return apiProxyselectEnd_;
        }
        private void setApiProxyselectEnd(long value) {

            apiProxyselectEnd_ = value;
        }
        private void clearApiProxyselectEnd() {

            apiProxyselectEnd_ = 0L;
        }

        public static final int API_DNS_START_FIELD_NUMBER = 8;
        private long apiDnsStart_;
        @Override
        public long getApiDnsStart() {
            return apiDnsStart_;
        }
        private void setApiDnsStart(long value) {

            apiDnsStart_ = value;
        }
        private void clearApiDnsStart() {

            apiDnsStart_ = 0L;
        }

        public static final int API_DNS_END_FIELD_NUMBER = 9;
        private long apiDnsEnd_;
        @Override
        public long getApiDnsEnd() {
            return apiDnsEnd_;
        }
        private void setApiDnsEnd(long value) {

            apiDnsEnd_ = value;
        }
        private void clearApiDnsEnd() {

            apiDnsEnd_ = 0L;
        }

        /**
         * Written as field 10.
         */
        private long apiConnectStart_;
        @Override
        public long getApiConnectStart() {
            return apiConnectStart_;
        }
        private void setApiConnectStart(long value) {

            apiConnectStart_ = value;
        }
        private void clearApiConnectStart() {

            apiConnectStart_ = 0L;
        }

        /**
         * Written as field 11.
         */
        private long apiConnectEnd_;
        @Override
        public long getApiConnectEnd() {
            return apiConnectEnd_;
        }
        private void setApiConnectEnd(long value) {

            apiConnectEnd_ = value;
        }
        private void clearApiConnectEnd() {

            apiConnectEnd_ = 0L;
        }

        public static final int API_SSL_START_FIELD_NUMBER = 12;
        private long apiSslStart_;
        @Override
        public long getApiSslStart() {
            return apiSslStart_;
        }
        private void setApiSslStart(long value) {

            apiSslStart_ = value;
        }
        private void clearApiSslStart() {

            apiSslStart_ = 0L;
        }

        public static final int API_SSL_END_FIELD_NUMBER = 13;
        private long apiSslEnd_;
        @Override
        public long getApiSslEnd() {
            return apiSslEnd_;
        }
        private void setApiSslEnd(long value) {

            apiSslEnd_ = value;
        }
        private void clearApiSslEnd() {

            apiSslEnd_ = 0L;
        }

        /**
         * Written as field 14.
         */
        private long apiConnectAcquired_;
        @Override
        public long getApiConnectAcquired() {
            return apiConnectAcquired_;
        }
        private void setApiConnectAcquired(long value) {

            apiConnectAcquired_ = value;
        }
        private void clearApiConnectAcquired() {

            apiConnectAcquired_ = 0L;
        }

        /**
         * Written as field 15.
         */
        private long apiConnectReleased_;
        @Override
        public long getApiConnectReleased() {
            return apiConnectReleased_;
        }
        private void setApiConnectReleased(long value) {

            apiConnectReleased_ = value;
        }
        private void clearApiConnectReleased() {

            apiConnectReleased_ = 0L;
        }

        public static final int API_REQUEST_HEADER_START_FIELD_NUMBER = 16;
        private long apiRequestHeaderStart_;
        @Override
        public long getApiRequestHeaderStart() {
            return apiRequestHeaderStart_;
        }
        private void setApiRequestHeaderStart(long value) {

            apiRequestHeaderStart_ = value;
        }
        private void clearApiRequestHeaderStart() {

            apiRequestHeaderStart_ = 0L;
        }

        public static final int API_REQUEST_HEADER_END_FIELD_NUMBER = 17;
        private long apiRequestHeaderEnd_;
        @Override
        public long getApiRequestHeaderEnd() {
            return apiRequestHeaderEnd_;
        }
        private void setApiRequestHeaderEnd(long value) {

            apiRequestHeaderEnd_ = value;
        }
        private void clearApiRequestHeaderEnd() {

            apiRequestHeaderEnd_ = 0L;
        }

        public static final int API_REQUEST_BODY_START_FIELD_NUMBER = 18;
        private long apiRequestBodyStart_;
        @Override
        public long getApiRequestBodyStart() {
            return apiRequestBodyStart_;
        }
        private void setApiRequestBodyStart(long value) {

            apiRequestBodyStart_ = value;
        }
        private void clearApiRequestBodyStart() {

            apiRequestBodyStart_ = 0L;
        }

        public static final int API_REQUEST_BODY_END_FIELD_NUMBER = 19;
        private long apiRequestBodyEnd_;
        @Override
        public long getApiRequestBodyEnd() {
            return apiRequestBodyEnd_;
        }
        private void setApiRequestBodyEnd(long value) {

            apiRequestBodyEnd_ = value;
        }
        private void clearApiRequestBodyEnd() {

            apiRequestBodyEnd_ = 0L;
        }

        public static final int API_RESPONSE_HEADER_START_FIELD_NUMBER = 20;
        private long apiResponseHeaderStart_;
        @Override
        public long getApiResponseHeaderStart() {
            return apiResponseHeaderStart_;
        }
        private void setApiResponseHeaderStart(long value) {

            apiResponseHeaderStart_ = value;
        }
        private void clearApiResponseHeaderStart() {

            apiResponseHeaderStart_ = 0L;
        }

        public static final int API_RESPONSE_HEADER_END_FIELD_NUMBER = 21;
        private long apiResponseHeaderEnd_;
        @Override
        public long getApiResponseHeaderEnd() {
            return apiResponseHeaderEnd_;
        }
        private void setApiResponseHeaderEnd(long value) {

            apiResponseHeaderEnd_ = value;
        }
        private void clearApiResponseHeaderEnd() {

            apiResponseHeaderEnd_ = 0L;
        }

        public static final int API_RESPONSE_BODY_START_FIELD_NUMBER = 22;
        private long apiResponseBodyStart_;
        @Override
        public long getApiResponseBodyStart() {
            return apiResponseBodyStart_;
        }
        private void setApiResponseBodyStart(long value) {

            apiResponseBodyStart_ = value;
        }
        private void clearApiResponseBodyStart() {

            apiResponseBodyStart_ = 0L;
        }

        public static final int API_RESPONSE_BODY_END_FIELD_NUMBER = 23;
        private long apiResponseBodyEnd_;
        @Override
        public long getApiResponseBodyEnd() {
            return apiResponseBodyEnd_;
        }
        private void setApiResponseBodyEnd(long value) {

            apiResponseBodyEnd_ = value;
        }
        private void clearApiResponseBodyEnd() {

            apiResponseBodyEnd_ = 0L;
        }

        /**
         * Written as field 24, as int32.
         */
        private int apiConnectReused_;
        @Override
        public int getApiConnectReused() {
            return apiConnectReused_;
        }
        private void setApiConnectReused(int value) {

            apiConnectReused_ = value;
        }
        private void clearApiConnectReused() {

            apiConnectReused_ = 0;
        }

        public static final int API_REQUEST_HEADER_BYTES_FIELD_NUMBER = 25;
        private long apiRequestHeaderBytes_;
        @Override
        public long getApiRequestHeaderBytes() {
            return apiRequestHeaderBytes_;
        }
        private void setApiRequestHeaderBytes(long value) {

            apiRequestHeaderBytes_ = value;
        }
        private void clearApiRequestHeaderBytes() {

            apiRequestHeaderBytes_ = 0L;
        }

        public static final int API_REQUEST_BODY_BYTES_FIELD_NUMBER = 26;
        private long apiRequestBodyBytes_;
        @Override
        public long getApiRequestBodyBytes() {
            return apiRequestBodyBytes_;
        }
        private void setApiRequestBodyBytes(long value) {

            apiRequestBodyBytes_ = value;
        }
        private void clearApiRequestBodyBytes() {

            apiRequestBodyBytes_ = 0L;
        }

        public static final int API_RESPONSE_HEADER_BYTES_FIELD_NUMBER = 27;
        private long apiResponseHeaderBytes_;
        @Override
        public long getApiResponseHeaderBytes() {
            return apiResponseHeaderBytes_;
        }
        private void setApiResponseHeaderBytes(long value) {

            apiResponseHeaderBytes_ = value;
        }
        private void clearApiResponseHeaderBytes() {

            apiResponseHeaderBytes_ = 0L;
        }

        public static final int API_RESPONSE_BODY_BYTES_FIELD_NUMBER = 28;
        private long apiResponseBodyBytes_;
        @Override
        public long getApiResponseBodyBytes() {
            return apiResponseBodyBytes_;
        }
        private void setApiResponseBodyBytes(long value) {

            apiResponseBodyBytes_ = value;
        }
        private void clearApiResponseBodyBytes() {

            apiResponseBodyBytes_ = 0L;
        }

        public static final int API_HTTP_CODE_FIELD_NUMBER = 29;
        private int apiHttpCode_;
        @Override
        public int getApiHttpCode() {
            return apiHttpCode_;
        }
        private void setApiHttpCode(int value) {

            apiHttpCode_ = value;
        }
        private void clearApiHttpCode() {

            apiHttpCode_ = 0;
        }

        public static final int API_NETWORK_ERROR_CODE_FIELD_NUMBER = 30;
        private int apiNetworkErrorCode_;
        @Override
        public int getApiNetworkErrorCode() {
            return apiNetworkErrorCode_;
        }
        private void setApiNetworkErrorCode(int value) {

            apiNetworkErrorCode_ = value;
        }
        private void clearApiNetworkErrorCode() {

            apiNetworkErrorCode_ = 0;
        }

        public static final int API_NETWORK_ERROR_MESSAGE_FIELD_NUMBER = 31;
        /**
         * Follows the same rules as apiName_: never null, defaults to "", and is left out of the
         * output when empty.
         */
        private String apiNetworkErrorMessage_ = "";
        @Override
        public String getApiNetworkErrorMessage() {
            return apiNetworkErrorMessage_;
        }
        @Override
        public ByteString
        getApiNetworkErrorMessageBytes() {
            return ByteString.copyFromUtf8(apiNetworkErrorMessage_);
        }
        private void setApiNetworkErrorMessage(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            apiNetworkErrorMessage_ = value;
        }
        private void clearApiNetworkErrorMessage() {

            apiNetworkErrorMessage_ = getDefaultInstance().getApiNetworkErrorMessage();
        }
        private void setApiNetworkErrorMessageBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            apiNetworkErrorMessage_ = value.toStringUtf8();
        }

        /**
         * Fields are written in ascending field-number order, and each tag here must match the
         * matching *_FIELD_NUMBER constant. Any scalar or string equal to its default is skipped,
         * which yields the shortest output. A message with nothing set serializes to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Checks the raw field, not getEventParams(), so an unset message is left out rather
            // than written as an empty default.
            if (eventParams_ != null) {
                output.writeMessage(1, getEventParams());
            }
            // An empty name is left out, so a reader cannot tell an empty name from a missing one.
            if (!apiName_.isEmpty()) {
                output.writeString(2, getApiName());
            }
            // Skipped only when the raw number equals UNKNOWN_METHOD. Any other value, including
            // one with no enum constant, is written as is.
            if (apiMethod_ != HttpMethod.UNKNOWN_METHOD.getNumber()) {
                output.writeEnum(3, apiMethod_);
            }
            // int64 uses varint encoding, so small values stay short: 1000 takes 2 bytes after the
            // tag. Any negative value takes 10 bytes.
            if (apiCallStart_ != 0L) {
                output.writeInt64(4, apiCallStart_);
            }
            if (apiCallEnd_ != 0L) {
                output.writeInt64(5, apiCallEnd_);
            }
            if (apiProxyselectStart_ != 0L) {
                output.writeInt64(6, apiProxyselectStart_);
            }
            if (apiProxyselectEnd_ != 0L) {
                output.writeInt64(7, apiProxyselectEnd_);
            }
            if (apiDnsStart_ != 0L) {
                output.writeInt64(8, apiDnsStart_);
            }
            if (apiDnsEnd_ != 0L) {
                output.writeInt64(9, apiDnsEnd_);
            }
            if (apiConnectStart_ != 0L) {
                output.writeInt64(10, apiConnectStart_);
            }
            if (apiConnectEnd_ != 0L) {
                output.writeInt64(11, apiConnectEnd_);
            }
            if (apiSslStart_ != 0L) {
                output.writeInt64(12, apiSslStart_);
            }
            if (apiSslEnd_ != 0L) {
                output.writeInt64(13, apiSslEnd_);
            }
            if (apiConnectAcquired_ != 0L) {
                output.writeInt64(14, apiConnectAcquired_);
            }
            if (apiConnectReleased_ != 0L) {
                output.writeInt64(15, apiConnectReleased_);
            }
            if (apiRequestHeaderStart_ != 0L) {
                output.writeInt64(16, apiRequestHeaderStart_);
            }
            if (apiRequestHeaderEnd_ != 0L) {
                output.writeInt64(17, apiRequestHeaderEnd_);
            }
            if (apiRequestBodyStart_ != 0L) {
                output.writeInt64(18, apiRequestBodyStart_);
            }
            if (apiRequestBodyEnd_ != 0L) {
                output.writeInt64(19, apiRequestBodyEnd_);
            }
            if (apiResponseHeaderStart_ != 0L) {
                output.writeInt64(20, apiResponseHeaderStart_);
            }
            if (apiResponseHeaderEnd_ != 0L) {
                output.writeInt64(21, apiResponseHeaderEnd_);
            }
            if (apiResponseBodyStart_ != 0L) {
                output.writeInt64(22, apiResponseBodyStart_);
            }
            if (apiResponseBodyEnd_ != 0L) {
                output.writeInt64(23, apiResponseBodyEnd_);
            }
            // A negative int32 is sign-extended to 64 bits and takes 10 bytes on the wire. A value
            // of 1 takes 1 byte.
            if (apiConnectReused_ != 0) {
                output.writeInt32(24, apiConnectReused_);
            }
            if (apiRequestHeaderBytes_ != 0L) {
                output.writeInt64(25, apiRequestHeaderBytes_);
            }
            if (apiRequestBodyBytes_ != 0L) {
                output.writeInt64(26, apiRequestBodyBytes_);
            }
            if (apiResponseHeaderBytes_ != 0L) {
                output.writeInt64(27, apiResponseHeaderBytes_);
            }
            if (apiResponseBodyBytes_ != 0L) {
                output.writeInt64(28, apiResponseBodyBytes_);
            }
            // A status of 0 is never written and reads back as 0.
            if (apiHttpCode_ != 0) {
                output.writeInt32(29, apiHttpCode_);
            }
            if (apiNetworkErrorCode_ != 0) {
                output.writeInt32(30, apiNetworkErrorCode_);
            }
            // Same rule as field 2: an empty message is never written.
            if (!apiNetworkErrorMessage_.isEmpty()) {
                output.writeString(31, getApiNetworkErrorMessage());
            }
        }
    }
}
