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

public final class BaseParams {

    public static final class ApiEvent extends
            GeneratedMessageLite<ApiEvent, ApiEvent.Builder> implements
            ApiEventOrBuilder {
        /**
         * This single instance is the starting prototype for every ApiEvent builder.
         */
        private static final ApiEvent DEFAULT_INSTANCE = new ApiEvent();

        /**
         * Getters read the wrapped instance directly, while every setter and clear calls
         * copyOnWrite before changing it. The same rule applies to all fields of ApiEvent.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ApiEvent, Builder> implements
                ApiEventOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasEventParams() {
                return instance.hasEventParams();
            }

            @Override
            public EventCommParams getEventParams() {
                return instance.getEventParams();
            }

            public Builder setEventParams(
                    EventCommParams value) {
                copyOnWrite();
                instance.setEventParams(value);
                return this;
            }

            public Builder setEventParams(
                    EventCommParams.Builder builderForValue) {
                copyOnWrite();
                instance.setEventParams(builderForValue);
                return this;
            }

            public Builder mergeEventParams(EventCommParams value) {
                copyOnWrite();
                instance.mergeEventParams(value);
                return this;
            }

            public Builder clearEventParams() {
                copyOnWrite();
                instance.clearEventParams();
                return this;
            }

            @Override
            public long getApiTime() {
                return instance.getApiTime();
            }

            public Builder setApiTime(long value) {
                copyOnWrite();
                instance.setApiTime(value);
                return this;
            }

            public Builder clearApiTime() {
                copyOnWrite();
                instance.clearApiTime();
                return this;
            }

            @Override
            public java.lang.String getApiName() {
                return instance.getApiName();
            }

            @Override
            public com.google.protobuf.ByteString
            getApiNameBytes() {
                return instance.getApiNameBytes();
            }

            public Builder setApiName(
                    java.lang.String value) {
                copyOnWrite();
                instance.setApiName(value);
                return this;
            }

            public Builder clearApiName() {
                copyOnWrite();
                instance.clearApiName();
                return this;
            }

            public Builder setApiNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setApiNameBytes(value);
                return this;
            }

            @Override
            public int getApiRetCode() {
                return instance.getApiRetCode();
            }

            public Builder setApiRetCode(int value) {
                copyOnWrite();
                instance.setApiRetCode(value);
                return this;
            }

            public Builder clearApiRetCode() {
                copyOnWrite();
                instance.clearApiRetCode();
                return this;
            }

            @Override
            public java.lang.String getApiErrMessage() {
                return instance.getApiErrMessage();
            }

            @Override
            public com.google.protobuf.ByteString
            getApiErrMessageBytes() {
                return instance.getApiErrMessageBytes();
            }

            public Builder setApiErrMessage(
                    java.lang.String value) {
                copyOnWrite();
                instance.setApiErrMessage(value);
                return this;
            }

            public Builder clearApiErrMessage() {
                copyOnWrite();
                instance.clearApiErrMessage();
                return this;
            }

            public Builder setApiErrMessageBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setApiErrMessageBytes(value);
                return this;
            }

            @Override
            public long getApiDnsTime() {
                return instance.getApiDnsTime();
            }

            public Builder setApiDnsTime(long value) {
                copyOnWrite();
                instance.setApiDnsTime(value);
                return this;
            }

            public Builder clearApiDnsTime() {
                copyOnWrite();
                instance.clearApiDnsTime();
                return this;
            }

            @Override
            public long getApiSocketTime() {
                return instance.getApiSocketTime();
            }

            public Builder setApiSocketTime(long value) {
                copyOnWrite();
                instance.setApiSocketTime(value);
                return this;
            }

            public Builder clearApiSocketTime() {
                copyOnWrite();
                instance.clearApiSocketTime();
                return this;
            }

            @Override
            public long getApiSslTime() {
                return instance.getApiSslTime();
            }

            public Builder setApiSslTime(long value) {
                copyOnWrite();
                instance.setApiSslTime(value);
                return this;
            }

            public Builder clearApiSslTime() {
                copyOnWrite();
                instance.clearApiSslTime();
                return this;
            }

            @Override
            public long getApiRequestTime() {
                return instance.getApiRequestTime();
            }

            public Builder setApiRequestTime(long value) {
                copyOnWrite();
                instance.setApiRequestTime(value);
                return this;
            }

            public Builder clearApiRequestTime() {
                copyOnWrite();
                instance.clearApiRequestTime();
                return this;
            }

            @Override
            public long getApiResponseTime() {
                return instance.getApiResponseTime();
            }

            public Builder setApiResponseTime(long value) {
                copyOnWrite();
                instance.setApiResponseTime(value);
                return this;
            }

            public Builder clearApiResponseTime() {
                copyOnWrite();
                instance.clearApiResponseTime();
                return this;
            }

            @Override
            public java.lang.String getApiDomain() {
                return instance.getApiDomain();
            }

            @Override
            public com.google.protobuf.ByteString
            getApiDomainBytes() {
                return instance.getApiDomainBytes();
            }

            public Builder setApiDomain(
                    java.lang.String value) {
                copyOnWrite();
                instance.setApiDomain(value);
                return this;
            }

            public Builder clearApiDomain() {
                copyOnWrite();
                instance.clearApiDomain();
                return this;
            }

            public Builder setApiDomainBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setApiDomainBytes(value);
                return this;
            }

            @Override
            public java.lang.String getApiPath() {
                return instance.getApiPath();
            }

            @Override
            public com.google.protobuf.ByteString
            getApiPathBytes() {
                return instance.getApiPathBytes();
            }

            public Builder setApiPath(
                    java.lang.String value) {
                copyOnWrite();
                instance.setApiPath(value);
                return this;
            }

            public Builder clearApiPath() {
                copyOnWrite();
                instance.clearApiPath();
                return this;
            }

            public Builder setApiPathBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setApiPathBytes(value);
                return this;
            }

            @Override
            public int getApiMethodValue() {
                return instance.getApiMethodValue();
            }

            /**
             * Stores the raw enum number. getApiMethodValue returns it unchanged, while
             * getApiMethod converts it to HttpMethod.
             */
            public Builder setApiMethodValue(int value) {
                copyOnWrite();
                instance.setApiMethodValue(value);
                return this;
            }

            @Override
            public HttpMethod getApiMethod() {
                return instance.getApiMethod();
            }

            public Builder setApiMethod(HttpMethod value) {
                copyOnWrite();
                instance.setApiMethod(value);
                return this;
            }

            public Builder clearApiMethod() {
                copyOnWrite();
                instance.clearApiMethod();
                return this;
            }

            @Override
            public long getApiReceiveByte() {
                return instance.getApiReceiveByte();
            }

            public Builder setApiReceiveByte(long value) {
                copyOnWrite();
                instance.setApiReceiveByte(value);
                return this;
            }

            public Builder clearApiReceiveByte() {
                copyOnWrite();
                instance.clearApiReceiveByte();
                return this;
            }

            @Override
            public long getApiSendByte() {
                return instance.getApiSendByte();
            }

            public Builder setApiSendByte(long value) {
                copyOnWrite();
                instance.setApiSendByte(value);
                return this;
            }

            public Builder clearApiSendByte() {
                copyOnWrite();
                instance.clearApiSendByte();
                return this;
            }
        }
    }

    public interface ApiEventOrBuilder extends MessageLiteOrBuilder{
        /**
         * 事件公共参数
         */
        boolean hasEventParams();

        /**
         * 事件公共参数
         */
        EventCommParams getEventParams();

        long getApiTime();

        java.lang.String getApiName();

        com.google.protobuf.ByteString
        getApiNameBytes();

        int getApiRetCode();

        java.lang.String getApiErrMessage();

        com.google.protobuf.ByteString
        getApiErrMessageBytes();

        long getApiDnsTime();

        long getApiSocketTime();

        long getApiSslTime();

        long getApiRequestTime();

        long getApiResponseTime();

        java.lang.String getApiDomain();

        com.google.protobuf.ByteString
        getApiDomainBytes();

        java.lang.String getApiPath();

        com.google.protobuf.ByteString
        getApiPathBytes();

        int getApiMethodValue();

        HttpMethod getApiMethod();

        long getApiReceiveByte();

        long getApiSendByte();
    }

    /**
     * 冷启动上报
     */
    public static final class ColdStartEvent extends GeneratedMessageLite<ColdStartEvent, ColdStartEvent.Builder>
            implements ColdStartEventOrBuilder {

        private ColdStartEvent() {
        }

        /**
         * All parse overloads start from DEFAULT_INSTANCE as the prototype and return a new
         * message. Malformed input raises InvalidProtocolBufferException.
         */
        public static ColdStartEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }


        public static ColdStartEvent parseFrom(InputStream inputStream) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ColdStartEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }
        /**
         * Reads a length prefix first and then exactly that many bytes. This allows several
         * messages to share one stream.
         */
        public static ColdStartEvent parseDelimitedFrom(InputStream inputStream) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }
        public static ColdStartEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ColdStartEvent, Builder> implements
                ColdStartEventOrBuilder {
            /**
             * The builder starts on the shared default. copyOnWrite in each setter swaps in a
             * private copy before the first change.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasEventParams() {
                return instance.hasEventParams();
            }

            @Override
            public EventCommParams getEventParams() {
                return instance.getEventParams();
            }

            public Builder setEventParams(
                    EventCommParams value) {
                // copyOnWrite must come before the write. Otherwise a message already returned
                // from build() would change underneath its holder.
                copyOnWrite();
                instance.setEventParams(value);
                return this;
            }

            public Builder setEventParams(
                    EventCommParams.Builder builderForValue) {
                copyOnWrite();
                instance.setEventParams(builderForValue);
                return this;
            }

            public Builder mergeEventParams(EventCommParams value) {
                copyOnWrite();
                instance.mergeEventParams(value);
                return this;
            }

            public Builder clearEventParams() {
                copyOnWrite();
                instance.clearEventParams();
                return this;
            }

            /**
             * The builder reads straight from its current instance, so reads never copy.
             */
            @Override
            public long getColdStart() {
                return instance.getColdStart();
            }

            public Builder setColdStart(long value) {
                copyOnWrite();
                instance.setColdStart(value);
                return this;
            }

            public Builder clearColdStart() {
                copyOnWrite();
                instance.clearColdStart();
                return this;
            }
        }

        /**
         * 事件公共参数
         */
        public static final int EVENT_PARAMS_FIELD_NUMBER = 1;
        private EventCommParams eventParams_;

        /**
         * 事件公共参数
         */

        public boolean hasEventParams() {
            // Only null counts as unset. An explicitly stored default instance reports true here.
            return eventParams_ != null;
        }

        /**
         * 事件公共参数
         */

        public EventCommParams getEventParams() {
            // Never returns null: an unset field reads as the shared default instance. Use
            // hasEventParams to tell unset apart from empty.
            return eventParams_ == null ? EventCommParams.getDefaultInstance() : eventParams_;
        }

        /**
         * 事件公共参数
         */
        private void setEventParams(EventCommParams value) {
            // Null is rejected here. Unsetting the field goes through clearEventParams.
            if (value == null) {
                throw new NullPointerException();
            }
            eventParams_ = value;

        }

        /**
         * 事件公共参数
         */
        private void setEventParams(
                EventCommParams.Builder builderForValue) {
            // build() is used here rather than buildPartial(), so this path goes through the
            // builder's own completeness check.
            eventParams_ = builderForValue.build();

        }

        /**
         * 事件公共参数
         */
        private void mergeEventParams(EventCommParams value) {
            // Merging only happens onto a real, non-default value. In that case a copy of the
            // current value gets the fields of value layered on top, and the result is built
            // without the completeness check.
            if (eventParams_ != null &&
                    eventParams_ != EventCommParams.getDefaultInstance()) {
                eventParams_ =
                        EventCommParams.newBuilder(eventParams_).mergeFrom(value).buildPartial();
            } else {
                // With nothing to merge into, value is stored as the same reference, not copied. A
                // null value here leaves the field unset.
                eventParams_ = value;
            }

        }

        /**
         * 事件公共参数
         */
        private void clearEventParams() {
            // Back to unset: hasEventParams turns false and getEventParams returns the default
            // instance.
            eventParams_ = null;

        }

        /**
         * Field 2 on the wire. It must match the 2 used in writeTo and getSerializedSize, and tag
         * 16 in MERGE_FROM_STREAM.
         */
        public static final int COLD_START_FIELD_NUMBER = 2;
        private long coldStart_;

        public long getColdStart() {
            return coldStart_;
        }

        private void setColdStart(long value) {

            coldStart_ = value;
        }

        private void clearColdStart() {

            // Zero is the unset state, so a cleared field is left out of writeTo and
            // getSerializedSize.
            coldStart_ = 0L;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Field 1 is written only when present. An explicitly set default instance still
            // counts as present, because only null is skipped.
            if (eventParams_ != null) {
                output.a(1, getEventParams());
            }
            // Zero is never written, so 0 and unset look the same on the wire. After a round trip
            // both read back as 0.
            if (coldStart_ != 0L) {
                output.a(2, coldStart_);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. Once it is cached it is never
            // recomputed, so the fields must not change after this call. Setters are private, and
            // the builder copies the instance before each write.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Each skip condition here must match writeTo exactly. Otherwise the cached size and
            // the bytes actually written would disagree.
            if (eventParams_ != null) {
                size += CodedOutputStream
                        .c(1, getEventParams());
            }
            if (coldStart_ != 0L) {
                size += CodedOutputStream
                        .d(2, coldStart_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static ColdStartEvent parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ColdStartEvent parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ColdStartEvent parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ColdStartEvent parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ColdStartEvent parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Each builder starts from the shared immutable default. Its first write copies that
            // default before changing anything.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ColdStartEvent copy) {
            // The copy is merged onto a fresh default, so the source message is left untouched.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(copy);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Each call hands back a new mutable instance, never DEFAULT_INSTANCE. Parsing
                    // writes into that instance.
                    return new ColdStartEvent();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ColdStartEvent other = (ColdStartEvent) arg1;
                    // The message field is passed as its raw reference, and null stands for unset.
                    eventParams_ = visitor.a(eventParams_, other.eventParams_);
                    // Presence of the scalar is judged by a nonzero value. A coldStart of 0 counts
                    // as unset on both sides.
                    coldStart_ = visitor.a(coldStart_ != 0L, coldStart_, other.coldStart_ != 0L, other.coldStart_);
                    MergeFromVisitor mv = MergeFromVisitor.a;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                // A tag of 0 means the input has no more fields, so the loop
                                // stops.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Any other tag goes to the stream call. Parsing stops as soon
                                    // as that call returns false.
                                    if (!input.b(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 with wire type 2, length-delimited ((1 << 3) |
                                // 2 = 10). These case labels must stay in step with
                                // EVENT_PARAMS_FIELD_NUMBER and COLD_START_FIELD_NUMBER.
                                case 10: {
                                    EventCommParams.Builder subBuilder = null;
                                    // If field 1 was already read, the new occurrence is merged
                                    // onto the earlier one, not swapped in. Its fields are layered
                                    // over what was parsed before.
                                    if (eventParams_ != null) {
                                        subBuilder = eventParams_.toBuilder();
                                    }
                                    eventParams_ = input.a(
                                            EventCommParams.parser(),
                                            extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(eventParams_);
                                        eventParams_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                case 16: {

                                    // Tag 16 is field 2 with wire type 0, a varint (2 << 3 | 0 =
                                    // 16). A repeated occurrence overwrites the earlier value
                                    // instead of merging.
                                    coldStart_ = input.e();
                                    break;
                                }
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception, so the
                            // caller can still see the fields read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            // Plain I/O errors are rewrapped as InvalidProtocolBufferException
                            // with the same message. This way both failure kinds reach the caller
                            // in the same shape.
                            throw new RuntimeException(
                                    new com.google.protobuf.InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // fall
                }
                // MERGE_FROM_STREAM falls through to here after the loop. A stream merge therefore
                // returns DEFAULT_INSTANCE, not this.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy init: PARSER is volatile, so a thread that sees it
                    // non-null also sees a fully built parser. Only the first caller takes the
                    // lock.
                    if (PARSER == null) {
                        synchronized (ColdStartEvent.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<ColdStartEvent>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final ColdStartEvent DEFAULT_INSTANCE;

        static {
            // The shared default is made immutable once, at class load. Builders use it as their
            // starting prototype and getEventParams-style getters return it, so it must never
            // change.
            DEFAULT_INSTANCE = new ColdStartEvent();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Created lazily under the class lock in GET_PARSER.
         */
        private static volatile Parser<ColdStartEvent> PARSER;

        public static ColdStartEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ColdStartEvent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ColdStartEventOrBuilder extends MessageLiteOrBuilder {
        /**
         * 事件公共参数
         */
        boolean hasEventParams();

        /**
         * 事件公共参数
         */
        EventCommParams getEventParams();

        long getColdStart();
    }


}
