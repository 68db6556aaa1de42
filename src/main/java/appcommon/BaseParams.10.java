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
 * Holds the protobuf-lite message classes. Each message keeps one immutable default instance and a
 * lazily built parser.
 */
public final class BaseParams {

    /**
     * Message with six fields, numbered 1 to 6. Scalar and string fields count as absent when they
     * hold their default value. Only field 1 tracks presence, through null.
     */
    public static final class OffcacheEvent extends GeneratedMessageLite<OffcacheEvent, OffcacheEvent.Builder> implements OffcacheEventOrBuilder {
        /**
         * Null means field 1 is unset, so writeTo and getSerializedSize both skip it.
         */
        private EventCommParams eventParams_;

        private OffcacheEvent() {
        }

        @Override
        public boolean hasEventParams() {
            return eventParams_ != null;
        }

        @Override
        public EventCommParams getEventParams() {
            // Callers never receive null here. Use hasEventParams to tell an unset field from one
            // set to the default value.
            return eventParams_ == null ? EventCommParams.getDefaultInstance() : eventParams_;
        }

        /**
         * Null is rejected, so a null field always means the field was cleared, never set.
         */
        private void setEventParams(EventCommParams value) {
            if (value == null) {
                throw new NullPointerException();
            }
            eventParams_ = value;
        }

        private void setEventParams(EventCommParams.Builder builderForValue) {
            // The builder is built at this call, so changes made to it afterwards do not reach
            // this message.
            eventParams_ = builderForValue.build();
        }

        /**
         * An unset field, or one holding the shared default instance, takes the incoming value as
         * it stands with no merge. Otherwise the two are merged field by field into a new
         * instance.
         */
        private void mergeEventParams(EventCommParams value) {
            // This is an identity comparison with the shared default instance, not an equality
            // check.
            if (eventParams_ == null || eventParams_ == EventCommParams.getDefaultInstance()) {
                eventParams_ = value;
            } else {
                // buildPartial skips the initialization check, so a merge result is stored even if
                // it would fail that check.
                eventParams_ =
                        EventCommParams.newBuilder(eventParams_).mergeFrom(value).buildPartial();
            }
        }

        private void clearEventParams() {
            eventParams_ = null;
        }

        private long errorCode_;

        @Override
        public long getErrorCode() {
            return errorCode_;
        }

        private void setErrorCode(long value) {

            errorCode_ = value;
        }

        private void clearErrorCode() {
            errorCode_ = 0L;
        }

        /**
         * String fields start as "" and their setters reject null, so the isEmpty checks in
         * writeTo and getSerializedSize never see null.
         */
        private String errorMessage_ = "";

        @Override
        public String getErrorMessage() {
            return errorMessage_;
        }

        @Override
        public ByteString getErrorMessageBytes() {
            // A new UTF-8 encoding is made on every call. Nothing is cached.
            return ByteString.copyFromUtf8(errorMessage_);
        }

        private void setErrorMessage(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            errorMessage_ = value;
        }

        private void clearErrorMessage() {
            // Resetting to the default instance's value makes the field count as absent on
            // serialization again.
            errorMessage_ = getDefaultInstance().getErrorMessage();
        }

        private void setErrorMessageBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected before the field is touched, so the
            // previous value survives a failed call.
            checkByteStringIsUtf8(value);
            errorMessage_ = value.toStringUtf8();
        }

        public static final int OFFCACHE_PACKAGE_NAME_FIELD_NUMBER = 4;
        private String offcachePackageName_ = "";

        @Override
        public String getOffcachePackageName() {
            return offcachePackageName_;
        }

        @Override
        public ByteString getOffcachePackageNameBytes() {
            return ByteString.copyFromUtf8(offcachePackageName_);
        }

        private void setOffcachePackageName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            offcachePackageName_ = value;
        }

        private void clearOffcachePackageName() {
            offcachePackageName_ = getDefaultInstance().getOffcachePackageName();
        }

        private void setOffcachePackageNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            offcachePackageName_ = value.toStringUtf8();
        }

        public static final int OFFCACHE_PACKAGE_VERSION_FIELD_NUMBER = 5;
        private String offcachePackageVersion_ = "";

        @Override
        public String getOffcachePackageVersion() {
            return offcachePackageVersion_;
        }

        @Override
        public ByteString getOffcachePackageVersionBytes() {
            return ByteString.copyFromUtf8(offcachePackageVersion_);
        }

        private void setOffcachePackageVersion(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            offcachePackageVersion_ = value;
        }

        private void clearOffcachePackageVersion() {
            offcachePackageVersion_ = getDefaultInstance().getOffcachePackageVersion();
        }

        private void setOffcachePackageVersionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            offcachePackageVersion_ = value.toStringUtf8();
        }

        public static final int OFFCACHE_EXTRA_FIELD_NUMBER = 6;
        private String offcacheExtra_ = "";

        @Override
        public String getOffcacheExtra() {
            return offcacheExtra_;
        }

        @Override
        public ByteString getOffcacheExtraBytes() {
            return ByteString.copyFromUtf8(offcacheExtra_);
        }

        private void setOffcacheExtra(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            offcacheExtra_ = value;
        }

        private void clearOffcacheExtra() {
            offcacheExtra_ = getDefaultInstance().getOffcacheExtra();
        }

        private void setOffcacheExtraBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            offcacheExtra_ = value.toStringUtf8();
        }

        /**
         * These numbers must agree with the tags in MERGE_FROM_STREAM. A tag is (field number <<
         * 3) | wire type, so field 1 length-delimited gives 10, and field 2 varint gives 16.
         */
        public static final int EVENT_PARAMS_FIELD_NUMBER = 1;
        public static final int ERROR_CODE_FIELD_NUMBER = 2;
        public static final int ERROR_MESSAGE_FIELD_NUMBER = 3;


        /**
         * Fields are written in ascending field number. A field at its default (null, 0L or "") is
         * not written, so a reader cannot tell it from an unset one.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (eventParams_ != null) {
                output.a(1, getEventParams());
            }
            // An error code of 0 never reaches the wire. The parsed message then reads 0 again
            // through the field default.
            if (errorCode_ != 0L) {
                output.a(2, errorCode_);
            }
            if (!errorMessage_.isEmpty()) {
                output.a(3, getErrorMessage());
            }
            if (!offcachePackageName_.isEmpty()) {
                output.a(4, getOffcachePackageName());
            }
            if (!offcachePackageVersion_.isEmpty()) {
                output.a(5, getOffcachePackageVersion());
            }
            if (!offcacheExtra_.isEmpty()) {
                output.a(6, getOffcacheExtra());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 marks the size as not yet computed. The cache is only valid while the fields no
            // longer change, which the builders' copyOnWrite keeps true for built messages.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Every skip condition here must match writeTo exactly. Otherwise the computed size
            // and the bytes actually written disagree.
            if (eventParams_ != null) {
                size += CodedOutputStream
                        .c(1, getEventParams());
            }
            if (errorCode_ != 0L) {
                size += CodedOutputStream
                        .d(2, errorCode_);
            }
            if (!errorMessage_.isEmpty()) {
                size += CodedOutputStream
                        .b(3, getErrorMessage());
            }
            if (!offcachePackageName_.isEmpty()) {
                size += CodedOutputStream
                        .b(4, getOffcachePackageName());
            }
            if (!offcachePackageVersion_.isEmpty()) {
                size += CodedOutputStream
                        .b(5, getOffcachePackageVersion());
            }
            if (!offcacheExtra_.isEmpty()) {
                size += CodedOutputStream
                        .b(6, getOffcacheExtra());
            }
            // The size is cached only after every field has been added, so a partly summed value
            // is never stored.
            memoizedSerializedSize = size;
            return size;
        }

        public static OffcacheEvent parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OffcacheEvent parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OffcacheEvent parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OffcacheEvent parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }


        public static OffcacheEvent parseFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }


        public static OffcacheEvent parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OffcacheEvent parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static OffcacheEvent parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OffcacheEvent parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OffcacheEvent parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Every builder starts from the immutable default instance and copies it before its
            // first change.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(OffcacheEvent prototype) {
            // Fields of the prototype that are at their defaults leave the new builder's defaults
            // as they are.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Wraps a private mutable instance. Every setter calls copyOnWrite first, so messages
         * already built from this builder keep their values.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        OffcacheEvent, Builder> implements
                OffcacheEventOrBuilder {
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

            public Builder setEventParams(EventCommParams value) {
                // This must run before the mutation, or a previously built message sharing the
                // instance would change too.
                copyOnWrite();
                instance.setEventParams(value);
                return this;
            }

            public Builder setEventParams(EventCommParams.Builder builderForValue) {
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
            public long getErrorCode() {
                return instance.getErrorCode();
            }

            public Builder setErrorCode(long value) {
                copyOnWrite();
                instance.setErrorCode(value);
                return this;
            }


            public Builder clearErrorCode() {
                copyOnWrite();
                instance.clearErrorCode();
                return this;
            }


            @Override
            public String getErrorMessage() {
                return instance.getErrorMessage();
            }


            @Override
            public ByteString
            getErrorMessageBytes() {
                return instance.getErrorMessageBytes();
            }

            public Builder setErrorMessage(String value) {
                copyOnWrite();
                instance.setErrorMessage(value);
                return this;
            }


            public Builder clearErrorMessage() {
                copyOnWrite();
                instance.clearErrorMessage();
                return this;
            }

            public Builder setErrorMessageBytes(ByteString value) {
                copyOnWrite();
                instance.setErrorMessageBytes(value);
                return this;
            }


            @Override
            public String getOffcachePackageName() {
                return instance.getOffcachePackageName();
            }


            @Override
            public ByteString
            getOffcachePackageNameBytes() {
                return instance.getOffcachePackageNameBytes();
            }

            public Builder setOffcachePackageName(String value) {
                copyOnWrite();
                instance.setOffcachePackageName(value);
                return this;
            }


            public Builder clearOffcachePackageName() {
                copyOnWrite();
                instance.clearOffcachePackageName();
                return this;
            }

            public Builder setOffcachePackageNameBytes(ByteString value) {
                copyOnWrite();
                instance.setOffcachePackageNameBytes(value);
                return this;
            }


            @Override
            public String getOffcachePackageVersion() {
                return instance.getOffcachePackageVersion();
            }


            @Override
            public ByteString
            getOffcachePackageVersionBytes() {
                return instance.getOffcachePackageVersionBytes();
            }

            public Builder setOffcachePackageVersion(String value) {
                copyOnWrite();
                instance.setOffcachePackageVersion(value);
                return this;
            }


            public Builder clearOffcachePackageVersion() {
                copyOnWrite();
                instance.clearOffcachePackageVersion();
                return this;
            }

            public Builder setOffcachePackageVersionBytes(ByteString value) {
                copyOnWrite();
                instance.setOffcachePackageVersionBytes(value);
                return this;
            }


            @Override
            public String getOffcacheExtra() {
                return instance.getOffcacheExtra();
            }


            @Override
            public ByteString
            getOffcacheExtraBytes() {
                return instance.getOffcacheExtraBytes();
            }

            public Builder setOffcacheExtra(String value) {
                copyOnWrite();
                instance.setOffcacheExtra(value);
                return this;
            }


            public Builder clearOffcacheExtra() {
                copyOnWrite();
                instance.clearOffcacheExtra();
                return this;
            }

            public Builder setOffcacheExtraBytes(ByteString value) {
                copyOnWrite();
                instance.setOffcacheExtraBytes(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // The single dispatch point used by the lite runtime. Any operation not listed throws
            // UnsupportedOperationException.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new OffcacheEvent();
                }
                // A non-null result reports the message as initialized. No field here is required.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // There are no repeated or map fields, so nothing needs freezing.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    OffcacheEvent other = (OffcacheEvent) arg1;
                    // For each scalar and string field, both sides pass a flag saying whether they
                    // differ from the default, next to their value.
                    eventParams_ = visitor.a(eventParams_, other.eventParams_);
                    errorCode_ = visitor.a(errorCode_ != 0L, errorCode_, other.errorCode_ != 0L, other.errorCode_);
                    errorMessage_ = visitor.a(!errorMessage_.isEmpty(), errorMessage_,
                            !other.errorMessage_.isEmpty(), other.errorMessage_);
                    offcachePackageName_ = visitor.a(
                            !offcachePackageName_.isEmpty(), offcachePackageName_,
                            !other.offcachePackageName_.isEmpty(), other.offcachePackageName_);
                    offcachePackageVersion_ = visitor.a(
                            !offcachePackageVersion_.isEmpty(), offcachePackageVersion_,
                            !other.offcachePackageVersion_.isEmpty(), other.offcachePackageVersion_);
                    offcacheExtra_ = visitor.a(
                            !offcacheExtra_.isEmpty(), offcacheExtra_,
                            !other.offcacheExtra_.isEmpty(), other.offcacheExtra_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Reading goes tag by tag until tag 0 or until a tag handler signals
                            // the end.
                            int tag = input.a();
                            switch (tag) {
                                // Tag 0 marks the end of input.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are not stored in any field. Parsing stops when
                                    // this call returns false.
                                    if (!input.b(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1, length-delimited (1 << 3 | 2).
                                case 10: {
                                    EventCommParams.Builder subBuilder = null;
                                    if (eventParams_ != null) {
                                        subBuilder = eventParams_.toBuilder();
                                    }
                                    eventParams_ = input.a(EventCommParams.parser(), extensionRegistry);
                                    // When field 1 appears more than once, each new occurrence is
                                    // merged onto the earlier one instead of replacing it.
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(eventParams_);
                                        eventParams_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 16 is field 2 as a varint (2 << 3 | 0). A repeated
                                // occurrence replaces the earlier value.
                                case 16: {
                                    errorCode_ = input.e();
                                    break;
                                }
                                // Tags 26, 34, 42 and 50 are fields 3 to 6, length-delimited. For
                                // strings, the last occurrence wins.
                                case 26: {
                                    String s = input.k();

                                    errorMessage_ = s;
                                    break;
                                }
                                case 34: {
                                    String s = input.k();

                                    offcachePackageName_ = s;
                                    break;
                                }
                                case 42: {
                                    String s = input.k();

                                    offcachePackageVersion_ = s;
                                    break;
                                }
                                case 50: {
                                    String s = input.k();

                                    offcacheExtra_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message rides along on the exception, and the
                            // unchecked wrapper carries it out of dynamicMethod.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are turned into InvalidProtocolBufferException,
                            // so callers unwrap a single exception type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // falls through: merging returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile field creates the parser at most
                    // once, even under concurrent first calls.
                    if (PARSER == null) {
                        synchronized (OffcacheEvent.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final OffcacheEvent DEFAULT_INSTANCE;

        static {
            // The default instance is frozen here, before any caller can reach it through
            // getDefaultInstance or newBuilder.
            DEFAULT_INSTANCE = new OffcacheEvent();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static OffcacheEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<OffcacheEvent> PARSER;

        public static Parser<OffcacheEvent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface OffcacheEventOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasEventParams();

        EventCommParams getEventParams();


        long getErrorCode();


        String getErrorMessage();

        ByteString
        getErrorMessageBytes();


        String getOffcachePackageName();

        ByteString
        getOffcachePackageNameBytes();


        String getOffcachePackageVersion();

        ByteString
        getOffcachePackageVersionBytes();


        String getOffcacheExtra();

        ByteString
        getOffcacheExtraBytes();
    }

    /**
     * Message with nineteen fields, numbered 1 to 20 with no gaps. The constants below are listed
     * by name, not by field number.
     */
    public static final class WebBlankEvent extends
            GeneratedMessageLite<
                    WebBlankEvent, WebBlankEvent.Builder> implements
            WebBlankEventOrBuilder {
        public static final int ACTIVE_WEBVIEW_COUNT_FIELD_NUMBER = 19;
        public static final int APM_VERSION_FIELD_NUMBER = 2;
        public static final int BLANK_DETECTION_END_TIME_FIELD_NUMBER = 11;
        public static final int BLANK_DETECTION_METHOD_FIELD_NUMBER = 9;
        public static final int BLANK_DETECTION_RESULT_FIELD_NUMBER = 10;
        public static final int BLANK_DETECTION_START_TIME_FIELD_NUMBER = 8;
        public static final int BLANK_RESUME_RESULT_FIELD_NUMBER = 13;
        public static final int BLANK_RESUME_TIME_FIELD_NUMBER = 12;
        public static final int CPU_APP_UTILIZATION_FIELD_NUMBER = 14;
        public static final int CPU_TOTAL_UTILIZATION_FIELD_NUMBER = 15;
        public static final int EVENT_PARAMS_FIELD_NUMBER = 1;
        public static final int MEMORY_APP_USE_FIELD_NUMBER = 16;
        public static final int MEMORY_FREE_FIELD_NUMBER = 18;
        public static final int MEMORY_TOTAL_FIELD_NUMBER = 17;
        private static volatile Parser<WebBlankEvent> PARSER;
        public static final int SESSION_ID_FIELD_NUMBER = 20;
        public static final int WEBVIEW_DOMAIN_FIELD_NUMBER = 6;
        public static final int WEBVIEW_ERR_MESSAGE_FIELD_NUMBER = 5;
        public static final int WEBVIEW_PATH_FIELD_NUMBER = 7;
        public static final int WEBVIEW_RET_CODE_FIELD_NUMBER = 4;
        public static final int WEBVIEW_URL_FIELD_NUMBER = 3;
        /**
         * This must stay declared above the static block. Static initializers run in textual
         * order, so makeImmutable relies on the instance already existing.
         */
        private static final WebBlankEvent DEFAULT_INSTANCE = new WebBlankEvent();
        private int activeWebviewCount_;
        private int apmVersion_;
        private long blankDetectionEndTime_;
        private long blankDetectionStartTime_;
        private int blankResumeResult_;
        private long blankResumeTime_;
        private float cpuAppUtilization_;
        private float cpuTotalUtilization_;
        private long memoryAppUse_;
        private long memoryFree_;
        private long memoryTotal_;
        private int webviewRetCode_;
        private String webviewUrl_;
        private String webviewErrMessage_;
        private String webviewDomain_;
        private String webviewPath_;
        private String blankDetectionMethod_;
        private String blankDetectionResult_;
        private String sessionId_;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Every string field starts as "", so the empty-string checks on them never meet null.
         */
        private WebBlankEvent() {
            webviewUrl_ = "";
            webviewErrMessage_ = "";
            webviewDomain_ = "";
            webviewPath_ = "";
            blankDetectionMethod_ = "";
            blankDetectionResult_ = "";
            sessionId_ = "";
        }

        private EventCommParams eventParams_;


        @Override
        public boolean hasEventParams() {
            return eventParams_ != null;
        }

    }
}
