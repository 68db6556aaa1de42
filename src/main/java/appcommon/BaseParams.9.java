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
 * Holder for the message classes and their read-only interfaces.
 */
public final class BaseParams {
    public static final class NativeapiEvent extends
            GeneratedMessageLite<NativeapiEvent, NativeapiEvent.Builder> implements NativeapiEventOrBuilder {
        /**
         * Shared instance with every field at its default. It is the prototype for every parse and
         * every new builder, so nothing may change its fields.
         */
        private static final NativeapiEvent DEFAULT_INSTANCE = new NativeapiEvent();
        /**
         * volatile is required for the double-checked locking in GET_PARSER. Without it, another
         * thread could see a partly built parser.
         */
        private static volatile Parser<NativeapiEvent> PARSER;
        private EventCommParams eventParams_;
        private long errorCode_;
        /**
         * Strings start as "" rather than null. writeTo, getSerializedSize and the merge visitor
         * call isEmpty() with no null check, which is why every setter rejects null.
         */
        private String errorMessage_ = "";
        private String h5Params_ = "";
        private String h5SdkVersion_ = "";
        private String nativeApiName_ = "";
        private String nativeSdkVersion_ = "";
        private String pageUrl_ = "";
        private String extAttributes_ = "";

        /**
         * Null is refused, and the bytes must be valid UTF-8 before anything is stored. A rejected
         * value leaves the field unchanged.
         */
        private void setNativeApiNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            nativeApiName_ = value.toStringUtf8();
        }

        public String getNativeSdkVersion() {
            return nativeSdkVersion_;
        }

        public ByteString getNativeSdkVersionBytes() {
            // Encodes the current string into a new ByteString on every call; nothing is cached.
            return ByteString.copyFromUtf8(nativeSdkVersion_);
        }

        /**
         * Null is refused so the field keeps the non-null invariant.
         */
        private void setNativeSdkVersion(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            nativeSdkVersion_ = value;
        }

        private void clearNativeSdkVersion() {

            // The default instance holds "", so clearing makes the field empty and writeTo then
            // omits it.
            nativeSdkVersion_ = getDefaultInstance().getNativeSdkVersion();
        }

        private void setNativeSdkVersionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            nativeSdkVersion_ = value.toStringUtf8();
        }

        public String getPageUrl() {
            return pageUrl_;
        }

        public ByteString getPageUrlBytes() {
            return ByteString.copyFromUtf8(pageUrl_);
        }

        private void setPageUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            pageUrl_ = value;
        }

        private void clearPageUrl() {

            pageUrl_ = getDefaultInstance().getPageUrl();
        }

        private void setPageUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            pageUrl_ = value.toStringUtf8();
        }

        public String getExtAttributes() {
            return extAttributes_;
        }

        public ByteString getExtAttributesBytes() {
            return ByteString.copyFromUtf8(extAttributes_);
        }

        private void setExtAttributes(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            extAttributes_ = value;
        }

        private void clearExtAttributes() {

            extAttributes_ = getDefaultInstance().getExtAttributes();
        }

        private void setExtAttributesBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            extAttributes_ = value.toStringUtf8();
        }

        /**
         * Fields are written in ascending field-number order. A field equal to its default (null,
         * 0L or "") is omitted, so a value set to "" or 0 reads back the same as one never set.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (eventParams_ != null) {
                output.a(1, getEventParams());
            }
            if (errorCode_ != 0L) {
                output.a(2, errorCode_);
            }
            if (!errorMessage_.isEmpty()) {
                output.a(3, getErrorMessage());
            }
            if (!h5Params_.isEmpty()) {
                output.a(4, getH5Params());
            }
            if (!h5SdkVersion_.isEmpty()) {
                output.a(5, getH5SdkVersion());
            }
            if (!nativeApiName_.isEmpty()) {
                output.a(6, getNativeApiName());
            }
            if (!nativeSdkVersion_.isEmpty()) {
                output.a(7, getNativeSdkVersion());
            }
            if (!pageUrl_.isEmpty()) {
                output.a(8, getPageUrl());
            }
            if (!extAttributes_.isEmpty()) {
                output.a(9, getExtAttributes());
            }
        }

        /**
         * A result other than -1 is the cached size and is returned without recomputing. Each
         * condition below must match its counterpart in writeTo, or the computed size will
         * disagree with the bytes written.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (eventParams_ != null) {
                size += CodedOutputStream.c(1, getEventParams());
            }
            if (errorCode_ != 0L) {
                size += CodedOutputStream.d(2, errorCode_);
            }
            if (!errorMessage_.isEmpty()) {
                size += CodedOutputStream.b(3, getErrorMessage());
            }
            if (!h5Params_.isEmpty()) {
                size += CodedOutputStream.b(4, getH5Params());
            }
            if (!h5SdkVersion_.isEmpty()) {
                size += CodedOutputStream.b(5, getH5SdkVersion());
            }
            if (!nativeApiName_.isEmpty()) {
                size += CodedOutputStream.b(6, getNativeApiName());
            }
            if (!nativeSdkVersion_.isEmpty()) {
                size += CodedOutputStream.b(7, getNativeSdkVersion());
            }
            if (!pageUrl_.isEmpty()) {
                size += CodedOutputStream.b(8, getPageUrl());
            }
            if (!extAttributes_.isEmpty()) {
                size += CodedOutputStream.b(9, getExtAttributes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static NativeapiEvent parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // All parse overloads use DEFAULT_INSTANCE as the prototype for the new message.
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NativeapiEvent parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NativeapiEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NativeapiEvent parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NativeapiEvent parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NativeapiEvent parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Expects a length prefix before the message bytes, unlike parseFrom, which consumes the
         * whole input.
         */
        public static NativeapiEvent parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NativeapiEvent parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NativeapiEvent parseFrom(CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NativeapiEvent parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from all defaults.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The prototype is merged over the defaults, so only its non-default fields are copied.
         */
        public static Builder newBuilder(NativeapiEvent prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Every mutator calls copyOnWrite first. This keeps a message already built from this
         * builder from changing afterwards.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<NativeapiEvent, Builder> implements NativeapiEventOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public boolean hasEventParams() {
                return instance.hasEventParams();
            }

            public BaseParams.EventCommParams getEventParams() {
                return instance.getEventParams();
            }

            public Builder setEventParams(BaseParams.EventCommParams value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setEventParams(value);
                return this;
            }

            public Builder setEventParams(
                    BaseParams.EventCommParams.Builder builderForValue) {
                copyOnWrite();
                ((NativeapiEvent) instance).setEventParams(builderForValue);
                return this;
            }

            public Builder mergeEventParams(BaseParams.EventCommParams value) {
                copyOnWrite();
                ((NativeapiEvent) instance).mergeEventParams(value);
                return this;
            }

            public Builder clearEventParams() {
                copyOnWrite();
                ((NativeapiEvent) instance).clearEventParams();
                return this;
            }


            public long getErrorCode() {
                return instance.getErrorCode();
            }

            public Builder setErrorCode(long value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setErrorCode(value);
                return this;
            }

            public Builder clearErrorCode() {
                copyOnWrite();
                ((NativeapiEvent) instance).clearErrorCode();
                return this;
            }


            public String getErrorMessage() {
                return instance.getErrorMessage();
            }

            public ByteString
            getErrorMessageBytes() {
                return instance.getErrorMessageBytes();
            }

            public Builder setErrorMessage(
                    String value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setErrorMessage(value);
                return this;
            }

            public Builder clearErrorMessage() {
                copyOnWrite();
                ((NativeapiEvent) instance).clearErrorMessage();
                return this;
            }

            public Builder setErrorMessageBytes(
                    ByteString value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setErrorMessageBytes(value);
                return this;
            }


            public String getH5Params() {
                return instance.getH5Params();
            }

            public ByteString
            getH5ParamsBytes() {
                return instance.getH5ParamsBytes();
            }

            public Builder setH5Params(
                    String value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setH5Params(value);
                return this;
            }

            public Builder clearH5Params() {
                copyOnWrite();
                ((NativeapiEvent) instance).clearH5Params();
                return this;
            }

            public Builder setH5ParamsBytes(
                    ByteString value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setH5ParamsBytes(value);
                return this;
            }


            public String getH5SdkVersion() {
                return instance.getH5SdkVersion();
            }

            public ByteString
            getH5SdkVersionBytes() {
                return instance.getH5SdkVersionBytes();
            }

            public Builder setH5SdkVersion(
                    String value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setH5SdkVersion(value);
                return this;
            }

            public Builder clearH5SdkVersion() {
                copyOnWrite();
                ((NativeapiEvent) instance).clearH5SdkVersion();
                return this;
            }

            public Builder setH5SdkVersionBytes(
                    ByteString value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setH5SdkVersionBytes(value);
                return this;
            }


            public String getNativeApiName() {
                return instance.getNativeApiName();
            }

            public ByteString
            getNativeApiNameBytes() {
                return instance.getNativeApiNameBytes();
            }

            public Builder setNativeApiName(
                    String value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setNativeApiName(value);
                return this;
            }

            public Builder clearNativeApiName() {
                copyOnWrite();
                ((NativeapiEvent) instance).clearNativeApiName();
                return this;
            }

            public Builder setNativeApiNameBytes(
                    ByteString value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setNativeApiNameBytes(value);
                return this;
            }


            public String getNativeSdkVersion() {
                return instance.getNativeSdkVersion();
            }

            public ByteString
            getNativeSdkVersionBytes() {
                return instance.getNativeSdkVersionBytes();
            }

            public Builder setNativeSdkVersion(
                    String value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setNativeSdkVersion(value);
                return this;
            }

            public Builder clearNativeSdkVersion() {
                copyOnWrite();
                ((NativeapiEvent) instance).clearNativeSdkVersion();
                return this;
            }

            public Builder setNativeSdkVersionBytes(
                    ByteString value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setNativeSdkVersionBytes(value);
                return this;
            }


            public String getPageUrl() {
                return instance.getPageUrl();
            }

            public ByteString
            getPageUrlBytes() {
                return instance.getPageUrlBytes();
            }

            public Builder setPageUrl(
                    String value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setPageUrl(value);
                return this;
            }

            public Builder clearPageUrl() {
                copyOnWrite();
                ((NativeapiEvent) instance).clearPageUrl();
                return this;
            }

            public Builder setPageUrlBytes(
                    ByteString value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setPageUrlBytes(value);
                return this;
            }


            public String getExtAttributes() {
                return instance.getExtAttributes();
            }

            public ByteString
            getExtAttributesBytes() {
                return instance.getExtAttributesBytes();
            }

            public Builder setExtAttributes(
                    String value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setExtAttributes(value);
                return this;
            }

            public Builder clearExtAttributes() {
                copyOnWrite();
                ((NativeapiEvent) instance).clearExtAttributes();
                return this;
            }

            public Builder setExtAttributesBytes(
                    ByteString value) {
                copyOnWrite();
                ((NativeapiEvent) instance).setExtAttributesBytes(value);
                return this;
            }
        }

        /**
         * Single dispatch point through which the base class creates instances, merges, parses and
         * obtains the parser.
         */
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                // A fresh mutable instance for builders and parsing. Only DEFAULT_INSTANCE is
                // shared.
                case NEW_MUTABLE_INSTANCE: {
                    return new NativeapiEvent();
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
                // The merge visitor gets, for each field, whether each side differs from its
                // default. A value from other is taken only when it is non-default. Example:
                // this.errorCode_ = 5 and other.errorCode_ = 0 leave 5, while other = 7 gives 7.
                // So merging can never reset a field to 0 or "".
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    NativeapiEvent other = (NativeapiEvent) arg1;
                    // The message field carries no flags; null stands for absent.
                    eventParams_ = visitor.a(eventParams_, other.eventParams_);
                    errorCode_ = visitor.a(errorCode_ != 0L, errorCode_,
                            other.errorCode_ != 0L, other.errorCode_);
                    errorMessage_ = visitor.a(
                            !errorMessage_.isEmpty(), errorMessage_,
                            !other.errorMessage_.isEmpty(), other.errorMessage_);
                    h5Params_ = visitor.a(
                            !h5Params_.isEmpty(), h5Params_,
                            !other.h5Params_.isEmpty(), other.h5Params_);
                    h5SdkVersion_ = visitor.a(
                            !h5SdkVersion_.isEmpty(), h5SdkVersion_,
                            !other.h5SdkVersion_.isEmpty(), other.h5SdkVersion_);
                    nativeApiName_ = visitor.a(
                            !nativeApiName_.isEmpty(), nativeApiName_,
                            !other.nativeApiName_.isEmpty(), other.nativeApiName_);
                    nativeSdkVersion_ = visitor.a(
                            !nativeSdkVersion_.isEmpty(), nativeSdkVersion_,
                            !other.nativeSdkVersion_.isEmpty(), other.nativeSdkVersion_);
                    pageUrl_ = visitor.a(
                            !pageUrl_.isEmpty(), pageUrl_,
                            !other.pageUrl_.isEmpty(), other.pageUrl_);
                    extAttributes_ = visitor.a(
                            !extAttributes_.isEmpty(), extAttributes_,
                            !other.extAttributes_.isEmpty(), other.extAttributes_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.a) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // read tag by tag until end of input or an unskippable field
                    while (!done) {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                // Field numbers start at 1, so a tag of 0 never belongs to a field
                                // and ends the loop.
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is (1 << 3) | 2: field 1, length-delimited. If field 1
                                // appears more than once in the input, the new value is merged
                                // into the earlier one instead of replacing it. That only works
                                // because subBuilder copies the old value before eventParams_ is
                                // overwritten, so these steps must stay in this order.
                                case 10: {
                                    EventCommParams.Builder subBuilder = null;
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
                                // Tag 16 is (2 << 3) | 0: field 2, varint. A repeated scalar or
                                // string field simply overwrites, so the last occurrence wins.
                                case 16:
                                    errorCode_ = input.e();
                                    break;
                                // The string tags follow (n << 3) | 2. Field 3 gives 26, and field
                                // 9 gives 9 * 8 + 2 = 74. Renumbering a field means changing its
                                // tag here, its number in writeTo and its number in
                                // getSerializedSize together.
                                case 26:
                                    errorMessage_ = input.k();
                                    break;
                                case 34:
                                    h5Params_ = input.k();
                                    break;
                                case 42:
                                    h5SdkVersion_ = input.k();
                                    break;
                                case 50:
                                    nativeApiName_ = input.k();
                                    break;
                                case 58:
                                    nativeSdkVersion_ = input.k();
                                    break;
                                case 66:
                                    pageUrl_ = input.k();
                                    break;
                                case 74:
                                    extAttributes_ = input.k();
                                    break;
                                // Field numbers not listed above land here. Nothing from them is
                                // stored in any field of this class.
                                default:
                                    if (!input.b(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {    // double-checked locking
                        synchronized (NativeapiEvent.class) {
                            if (PARSER == null) {
                                // Built once, from the shared default instance, and reused for all
                                // later parses.
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Any operation not listed above is refused.
            throw new UnsupportedOperationException();
        }

        public static NativeapiEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NativeapiEvent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by the message and its Builder, so code can read either one the same
     * way.
     */
    public interface NativeapiEventOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * Only the message field has a has-method. For scalars and strings, unset and default
         * cannot be told apart.
         */
        boolean hasEventParams();

        EventCommParams getEventParams();

        long getErrorCode();

        String getErrorMessage();

        ByteString
        getErrorMessageBytes();

        String getH5Params();

        ByteString
        getH5ParamsBytes();

        String getH5SdkVersion();

        ByteString
        getH5SdkVersionBytes();

        String getNativeApiName();

        ByteString
        getNativeApiNameBytes();

        String getNativeSdkVersion();

        ByteString
        getNativeSdkVersionBytes();

        String getPageUrl();

        ByteString
        getPageUrlBytes();

        String getExtAttributes();

        ByteString
        getExtAttributesBytes();
    }
}
