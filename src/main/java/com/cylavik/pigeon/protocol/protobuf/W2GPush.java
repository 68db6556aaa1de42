package com.cylavik.pigeon.protocol.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class W2GPush {
    private static Descriptors.FileDescriptor
            descriptor;
    private static final Descriptors.Descriptor
            internal_static_protocol_protobuf_W2GPushRequest_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_protocol_protobuf_W2GPushRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_protocol_protobuf_W2GPushResponse_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_protocol_protobuf_W2GPushResponse_fieldAccessorTable;

    static {
        String[] descriptorData = {"\n\rw2gpush.proto\u0012\u0011protocol.protobuf\"\u008f\u0001\n\u000eW2GPushRequest\u0012\r\n\u0005appId\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007appName\u0018\u0002 \u0001(\t\u0012\n\n\u0002to\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007content\u0018\u0004 \u0001(\t\u0012\r\n\u0005msgid\u0018\u0005 \u0001(\u0003\u0012\u0011\n\ttimestamp\u0018\u0006 \u0001(\u0003\u0012\f\n\u0004type\u0018\u0007 \u0001(\u0005\u0012\u0010\n\btoDomain\u0018\b \u0001(\u0005\" \n\u000fW2GPushResponse\u0012\r\n\u0005msgid\u0018\u0001 \u0001(\u0003B-\n\"com.guazi.pigeon.protocol.protobufB\u0007W2GPushb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        }, assigner);
        internal_static_protocol_protobuf_W2GPushRequest_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_protocol_protobuf_W2GPushRequest_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_protocol_protobuf_W2GPushRequest_descriptor,
                new String[]{"AppId", "AppName", "To", "Content", "Msgid", "Timestamp", "Type", "ToDomain",});
        internal_static_protocol_protobuf_W2GPushResponse_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_protocol_protobuf_W2GPushResponse_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_protocol_protobuf_W2GPushResponse_descriptor,
                new String[]{"Msgid",});
    }

    private W2GPush() {
    }

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public interface W2GPushRequestOrBuilder extends
            // @@protoc_insertion_point(interface_extends:protocol.protobuf.W2GPushRequest)
            MessageOrBuilder {

        /**
         * <pre>
         *应用标识
         * </pre>
         *
         * <code>string appId = 1;</code>
         */
        String getAppId();

        /**
         * <pre>
         *应用标识
         * </pre>
         *
         * <code>string appId = 1;</code>
         */
        ByteString
        getAppIdBytes();

        /**
         * <pre>
         *应用名字
         * </pre>
         *
         * <code>string appName = 2;</code>
         */
        String getAppName();

        /**
         * <pre>
         *应用名字
         * </pre>
         *
         * <code>string appName = 2;</code>
         */
        ByteString
        getAppNameBytes();

        /**
         * <pre>
         *标识
         * </pre>
         *
         * <code>string to = 3;</code>
         */
        String getTo();

        /**
         * <pre>
         *标识
         * </pre>
         *
         * <code>string to = 3;</code>
         */
        ByteString
        getToBytes();

        /**
         * <pre>
         *消息内容
         * </pre>
         *
         * <code>string content = 4;</code>
         */
        String getContent();

        /**
         * <pre>
         *消息内容
         * </pre>
         *
         * <code>string content = 4;</code>
         */
        ByteString
        getContentBytes();

        /**
         * <pre>
         * 消息id
         * </pre>
         *
         * <code>int64 msgid = 5;</code>
         */
        long getMsgid();

        /**
         * <pre>
         *  发起时间戳
         * </pre>
         *
         * <code>int64 timestamp = 6;</code>
         */
        long getTimestamp();

        /**
         * <pre>
         * 类型
         * </pre>
         *
         * <code>int32 type = 7;</code>
         */
        int getType();

        /**
         * <code>int32 toDomain = 8;</code>
         */
        int getToDomain();
    }

    /**
     * Protobuf type {@code protocol.protobuf.W2GPushRequest}
     */
    public static final class W2GPushRequest extends
            GeneratedMessageV3 implements W2GPushRequestOrBuilder {

        private static final Parser<W2GPushRequest> PARSER = new AbstractParser<W2GPushRequest>() {
            @Override
            public W2GPushRequest parsePartialFrom(CodedInputStream input,
                                                   ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new W2GPushRequest(input, extensionRegistry);
            }
        };
        public static final int APPID_FIELD_NUMBER = 1;
        public static final int APPNAME_FIELD_NUMBER = 2;
        public static final int TO_FIELD_NUMBER = 3;
        public static final int CONTENT_FIELD_NUMBER = 4;
        public static final int MSGID_FIELD_NUMBER = 5;
        public static final int TIMESTAMP_FIELD_NUMBER = 6;
        public static final int TYPE_FIELD_NUMBER = 7;
        public static final int TODOMAIN_FIELD_NUMBER = 8;
        private static final long serialVersionUID = 0L;

        private W2GPushRequest(CodedInputStream input,
                               ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            appId_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            appName_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            to_ = s;
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            content_ = s;
                            break;
                        }
                        case 40: {

                            msgid_ = input.readInt64();
                            break;
                        }
                        case 48: {

                            timestamp_ = input.readInt64();
                            break;
                        }
                        case 56: {

                            type_ = input.readInt32();
                            break;
                        }
                        case 64: {

                            toDomain_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private W2GPushRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private W2GPushRequest() {
            appId_ = "";
            appName_ = "";
            to_ = "";
            content_ = "";
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return W2GPush.internal_static_protocol_protobuf_W2GPushRequest_descriptor;
        }

        public static W2GPushRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static W2GPushRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static W2GPushRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static W2GPushRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static W2GPushRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static W2GPushRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static W2GPushRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static W2GPushRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static W2GPushRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static W2GPushRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static W2GPushRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static W2GPushRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static W2GPushRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Parser<W2GPushRequest> parser() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return W2GPush.internal_static_protocol_protobuf_W2GPushRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            W2GPushRequest.class, W2GPushRequest.Builder.class);
        }

        /**
         * <pre>
         *应用标识
         * </pre>
         *
         * <code>string appId = 1;</code>
         */
        public String getAppId() {
            Object ref = appId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                appId_ = s;
                return s;
            }
        }

        /**
         * <pre>
         *应用标识
         * </pre>
         *
         * <code>string appId = 1;</code>
         */
        public ByteString
        getAppIdBytes() {
            Object ref = appId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                appId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         *应用名字
         * </pre>
         *
         * <code>string appName = 2;</code>
         */
        public String getAppName() {
            Object ref = appName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                appName_ = s;
                return s;
            }
        }

        /**
         * <pre>
         *应用名字
         * </pre>
         *
         * <code>string appName = 2;</code>
         */
        public ByteString
        getAppNameBytes() {
            Object ref = appName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                appName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         *标识
         * </pre>
         *
         * <code>string to = 3;</code>
         */
        public String getTo() {
            Object ref = to_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                to_ = s;
                return s;
            }
        }

        /**
         * <pre>
         *标识
         * </pre>
         *
         * <code>string to = 3;</code>
         */
        public ByteString
        getToBytes() {
            Object ref = to_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                to_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         *消息内容
         * </pre>
         *
         * <code>string content = 4;</code>
         */
        public String getContent() {
            Object ref = content_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                content_ = s;
                return s;
            }
        }

        /**
         * <pre>
         *消息内容
         * </pre>
         *
         * <code>string content = 4;</code>
         */
        public ByteString
        getContentBytes() {
            Object ref = content_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                content_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 消息id
         * </pre>
         *
         * <code>int64 msgid = 5;</code>
         */
        public long getMsgid() {
            return msgid_;
        }

        /**
         * <pre>
         *  发起时间戳
         * </pre>
         *
         * <code>int64 timestamp = 6;</code>
         */
        public long getTimestamp() {
            return timestamp_;
        }

        /**
         * <pre>
         * 类型
         * </pre>
         *
         * <code>int32 type = 7;</code>
         */
        public int getType() {
            return type_;
        }

        /**
         * <code>int32 toDomain = 8;</code>
         */
        public int getToDomain() {
            return toDomain_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getAppIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, appId_);
            }
            if (!getAppNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, appName_);
            }
            if (!getToBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, to_);
            }
            if (!getContentBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, content_);
            }
            if (msgid_ != 0L) {
                output.writeInt64(5, msgid_);
            }
            if (timestamp_ != 0L) {
                output.writeInt64(6, timestamp_);
            }
            if (type_ != 0) {
                output.writeInt32(7, type_);
            }
            if (toDomain_ != 0) {
                output.writeInt32(8, toDomain_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getAppIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, appId_);
            }
            if (!getAppNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, appName_);
            }
            if (!getToBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, to_);
            }
            if (!getContentBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, content_);
            }
            if (msgid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(5, msgid_);
            }
            if (timestamp_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(6, timestamp_);
            }
            if (type_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(7, type_);
            }
            if (toDomain_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(8, toDomain_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof W2GPushRequest)) {
                return super.equals(obj);
            }
            W2GPushRequest other = (W2GPushRequest) obj;

            if (!getAppId()
                    .equals(other.getAppId())) return false;
            if (!getAppName()
                    .equals(other.getAppName())) return false;
            if (!getTo()
                    .equals(other.getTo())) return false;
            if (!getContent()
                    .equals(other.getContent())) return false;
            if (getMsgid()
                    != other.getMsgid()) return false;
            if (getTimestamp()
                    != other.getTimestamp()) return false;
            if (getType()
                    != other.getType()) return false;
            if (getToDomain()
                    != other.getToDomain()) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + APPID_FIELD_NUMBER;
            hash = (53 * hash) + getAppId().hashCode();
            hash = (37 * hash) + APPNAME_FIELD_NUMBER;
            hash = (53 * hash) + getAppName().hashCode();
            hash = (37 * hash) + TO_FIELD_NUMBER;
            hash = (53 * hash) + getTo().hashCode();
            hash = (37 * hash) + CONTENT_FIELD_NUMBER;
            hash = (53 * hash) + getContent().hashCode();
            hash = (37 * hash) + MSGID_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getMsgid());
            hash = (37 * hash) + TIMESTAMP_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getTimestamp());
            hash = (37 * hash) + TYPE_FIELD_NUMBER;
            hash = (53 * hash) + getType();
            hash = (37 * hash) + TODOMAIN_FIELD_NUMBER;
            hash = (53 * hash) + getToDomain();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public W2GPushRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<W2GPushRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public W2GPushRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static W2GPushRequest.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static W2GPushRequest.Builder newBuilder(W2GPushRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public W2GPushRequest.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new W2GPushRequest.Builder() : new W2GPushRequest.Builder().mergeFrom(this);
        }

        @Override
        protected W2GPushRequest.Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            W2GPushRequest.Builder builder = new W2GPushRequest.Builder(parent);
            return builder;
        }

        private static final W2GPushRequest DEFAULT_INSTANCE;
        private byte memoizedIsInitialized = -1;
        private volatile Object appId_;
        private volatile Object appName_;
        private volatile Object to_;
        private volatile Object content_;
        private long msgid_;
        private long timestamp_;
        private int type_;
        private int toDomain_;

        static {
            DEFAULT_INSTANCE = new W2GPushRequest();
        }

        /**
         * Protobuf type {@code protocol.protobuf.W2GPushRequest}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<W2GPushRequest.Builder> implements
                // @@protoc_insertion_point(builder_implements:protocol.protobuf.W2GPushRequest)
                W2GPushRequestOrBuilder {

            private Object appId_ = "";
            private Object appName_ = "";
            private Object to_ = "";
            private Object content_ = "";
            private long msgid_;
            private long timestamp_;
            private int type_;
            private int toDomain_;

            // Construct using com.cylavik.pigeon.protocol.protobuf.W2GPush.W2GPushRequest.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return W2GPush.internal_static_protocol_protobuf_W2GPushRequest_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return W2GPush.internal_static_protocol_protobuf_W2GPushRequest_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                W2GPushRequest.class, W2GPushRequest.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public W2GPushRequest.Builder clear() {
                super.clear();
                appId_ = "";

                appName_ = "";

                to_ = "";

                content_ = "";

                msgid_ = 0L;

                timestamp_ = 0L;

                type_ = 0;

                toDomain_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return W2GPush.internal_static_protocol_protobuf_W2GPushRequest_descriptor;
            }

            @Override
            public W2GPushRequest getDefaultInstanceForType() {
                return W2GPushRequest.getDefaultInstance();
            }

            @Override
            public W2GPushRequest build() {
                W2GPushRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public W2GPushRequest buildPartial() {
                W2GPushRequest result = new W2GPushRequest(this);
                result.appId_ = appId_;
                result.appName_ = appName_;
                result.to_ = to_;
                result.content_ = content_;
                result.msgid_ = msgid_;
                result.timestamp_ = timestamp_;
                result.type_ = type_;
                result.toDomain_ = toDomain_;
                onBuilt();
                return result;
            }

            @Override
            public W2GPushRequest.Builder clone() {
                return (W2GPushRequest.Builder) super.clone();
            }

            @Override
            public W2GPushRequest.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (W2GPushRequest.Builder) super.setField(field, value);
            }

            @Override
            public W2GPushRequest.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (W2GPushRequest.Builder) super.clearField(field);
            }

            @Override
            public W2GPushRequest.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (W2GPushRequest.Builder) super.clearOneof(oneof);
            }

            @Override
            public W2GPushRequest.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (W2GPushRequest.Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public W2GPushRequest.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (W2GPushRequest.Builder) super.addRepeatedField(field, value);
            }

            @Override
            public W2GPushRequest.Builder mergeFrom(Message other) {
                if (other instanceof W2GPushRequest) {
                    return mergeFrom((W2GPushRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public W2GPushRequest.Builder mergeFrom(W2GPushRequest other) {
                if (other == W2GPushRequest.getDefaultInstance()) return this;
                if (!other.getAppId().isEmpty()) {
                    appId_ = other.appId_;
                    onChanged();
                }
                if (!other.getAppName().isEmpty()) {
                    appName_ = other.appName_;
                    onChanged();
                }
                if (!other.getTo().isEmpty()) {
                    to_ = other.to_;
                    onChanged();
                }
                if (!other.getContent().isEmpty()) {
                    content_ = other.content_;
                    onChanged();
                }
                if (other.getMsgid() != 0L) {
                    setMsgid(other.getMsgid());
                }
                if (other.getTimestamp() != 0L) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.getType() != 0) {
                    setType(other.getType());
                }
                if (other.getToDomain() != 0) {
                    setToDomain(other.getToDomain());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public W2GPushRequest.Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                W2GPushRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (W2GPushRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <pre>
             *应用标识
             * </pre>
             *
             * <code>string appId = 1;</code>
             */
            public String getAppId() {
                Object ref = appId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    appId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             *应用标识
             * </pre>
             *
             * <code>string appId = 1;</code>
             */
            public ByteString
            getAppIdBytes() {
                Object ref = appId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    appId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             *应用标识
             * </pre>
             *
             * <code>string appId = 1;</code>
             */
            public W2GPushRequest.Builder setAppId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                appId_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *应用标识
             * </pre>
             *
             * <code>string appId = 1;</code>
             */
            public W2GPushRequest.Builder clearAppId() {

                appId_ = getDefaultInstance().getAppId();
                onChanged();
                return this;
            }

            /**
             * <pre>
             *应用标识
             * </pre>
             *
             * <code>string appId = 1;</code>
             */
            public W2GPushRequest.Builder setAppIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                appId_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *应用名字
             * </pre>
             *
             * <code>string appName = 2;</code>
             */
            public String getAppName() {
                Object ref = appName_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    appName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             *应用名字
             * </pre>
             *
             * <code>string appName = 2;</code>
             */
            public ByteString
            getAppNameBytes() {
                Object ref = appName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    appName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             *应用名字
             * </pre>
             *
             * <code>string appName = 2;</code>
             */
            public W2GPushRequest.Builder setAppName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                appName_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *应用名字
             * </pre>
             *
             * <code>string appName = 2;</code>
             */
            public W2GPushRequest.Builder clearAppName() {

                appName_ = getDefaultInstance().getAppName();
                onChanged();
                return this;
            }

            /**
             * <pre>
             *应用名字
             * </pre>
             *
             * <code>string appName = 2;</code>
             */
            public W2GPushRequest.Builder setAppNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                appName_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *标识
             * </pre>
             *
             * <code>string to = 3;</code>
             */
            public String getTo() {
                Object ref = to_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    to_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             *标识
             * </pre>
             *
             * <code>string to = 3;</code>
             */
            public ByteString
            getToBytes() {
                Object ref = to_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    to_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             *标识
             * </pre>
             *
             * <code>string to = 3;</code>
             */
            public W2GPushRequest.Builder setTo(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                to_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *标识
             * </pre>
             *
             * <code>string to = 3;</code>
             */
            public W2GPushRequest.Builder clearTo() {

                to_ = getDefaultInstance().getTo();
                onChanged();
                return this;
            }

            /**
             * <pre>
             *标识
             * </pre>
             *
             * <code>string to = 3;</code>
             */
            public W2GPushRequest.Builder setToBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                to_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *消息内容
             * </pre>
             *
             * <code>string content = 4;</code>
             */
            public String getContent() {
                Object ref = content_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    content_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             *消息内容
             * </pre>
             *
             * <code>string content = 4;</code>
             */
            public ByteString
            getContentBytes() {
                Object ref = content_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    content_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             *消息内容
             * </pre>
             *
             * <code>string content = 4;</code>
             */
            public W2GPushRequest.Builder setContent(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                content_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *消息内容
             * </pre>
             *
             * <code>string content = 4;</code>
             */
            public W2GPushRequest.Builder clearContent() {

                content_ = getDefaultInstance().getContent();
                onChanged();
                return this;
            }

            /**
             * <pre>
             *消息内容
             * </pre>
             *
             * <code>string content = 4;</code>
             */
            public W2GPushRequest.Builder setContentBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                content_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 消息id
             * </pre>
             *
             * <code>int64 msgid = 5;</code>
             */
            public long getMsgid() {
                return msgid_;
            }

            /**
             * <pre>
             * 消息id
             * </pre>
             *
             * <code>int64 msgid = 5;</code>
             */
            public W2GPushRequest.Builder setMsgid(long value) {

                msgid_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 消息id
             * </pre>
             *
             * <code>int64 msgid = 5;</code>
             */
            public W2GPushRequest.Builder clearMsgid() {

                msgid_ = 0L;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *  发起时间戳
             * </pre>
             *
             * <code>int64 timestamp = 6;</code>
             */
            public long getTimestamp() {
                return timestamp_;
            }

            /**
             * <pre>
             *  发起时间戳
             * </pre>
             *
             * <code>int64 timestamp = 6;</code>
             */
            public W2GPushRequest.Builder setTimestamp(long value) {

                timestamp_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *  发起时间戳
             * </pre>
             *
             * <code>int64 timestamp = 6;</code>
             */
            public W2GPushRequest.Builder clearTimestamp() {

                timestamp_ = 0L;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 类型
             * </pre>
             *
             * <code>int32 type = 7;</code>
             */
            public int getType() {
                return type_;
            }

            /**
             * <pre>
             * 类型
             * </pre>
             *
             * <code>int32 type = 7;</code>
             */
            public W2GPushRequest.Builder setType(int value) {

                type_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 类型
             * </pre>
             *
             * <code>int32 type = 7;</code>
             */
            public W2GPushRequest.Builder clearType() {

                type_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>int32 toDomain = 8;</code>
             */
            public int getToDomain() {
                return toDomain_;
            }

            /**
             * <code>int32 toDomain = 8;</code>
             */
            public W2GPushRequest.Builder setToDomain(int value) {

                toDomain_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 toDomain = 8;</code>
             */
            public W2GPushRequest.Builder clearToDomain() {

                toDomain_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final W2GPushRequest.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final W2GPushRequest.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface W2GPushResponseOrBuilder extends
            // @@protoc_insertion_point(interface_extends:protocol.protobuf.W2GPushResponse)
            MessageOrBuilder {

        /**
         * <pre>
         *消息流水号
         * </pre>
         *
         * <code>int64 msgid = 1;</code>
         */
        long getMsgid();
    }

    /**
     * <pre>
     * 回复
     * </pre>
     * <p>
     * Protobuf type {@code protocol.protobuf.W2GPushResponse}
     */
    public static final class W2GPushResponse extends
            GeneratedMessageV3 implements W2GPushResponseOrBuilder {

        private static final Parser<W2GPushResponse> PARSER = new AbstractParser<W2GPushResponse>() {
            @Override
            public W2GPushResponse parsePartialFrom(CodedInputStream input,
                                                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new W2GPushResponse(input, extensionRegistry);
            }
        };
        public static final int MSGID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;

        private W2GPushResponse(CodedInputStream input,
                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {

                            msgid_ = input.readInt64();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private W2GPushResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private W2GPushResponse() {
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return W2GPush.internal_static_protocol_protobuf_W2GPushResponse_descriptor;
        }

        public static W2GPushResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static W2GPushResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static W2GPushResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static W2GPushResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static W2GPushResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static W2GPushResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static W2GPushResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static W2GPushResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static W2GPushResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static W2GPushResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static W2GPushResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static W2GPushResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static W2GPushResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Parser<W2GPushResponse> parser() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return W2GPush.internal_static_protocol_protobuf_W2GPushResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            W2GPushResponse.class, W2GPushResponse.Builder.class);
        }

        /**
         * <pre>
         *消息流水号
         * </pre>
         *
         * <code>int64 msgid = 1;</code>
         */
        public long getMsgid() {
            return msgid_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (msgid_ != 0L) {
                output.writeInt64(1, msgid_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (msgid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, msgid_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof W2GPushResponse)) {
                return super.equals(obj);
            }
            W2GPushResponse other = (W2GPushResponse) obj;

            if (getMsgid()
                    != other.getMsgid()) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + MSGID_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getMsgid());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public W2GPushResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<W2GPushResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public W2GPushResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static W2GPushResponse.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static W2GPushResponse.Builder newBuilder(W2GPushResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public W2GPushResponse.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new W2GPushResponse.Builder() : new W2GPushResponse.Builder().mergeFrom(this);
        }

        @Override
        protected W2GPushResponse.Builder newBuilderForType(
                BuilderParent parent) {
            W2GPushResponse.Builder builder = new W2GPushResponse.Builder(parent);
            return builder;
        }

        private static final W2GPushResponse DEFAULT_INSTANCE;
        private byte memoizedIsInitialized = -1;
        private long msgid_;

        static {
            DEFAULT_INSTANCE = new W2GPushResponse();
        }

        /**
         * <pre>
         * 回复
         * </pre>
         * <p>
         * Protobuf type {@code protocol.protobuf.W2GPushResponse}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<W2GPushResponse.Builder> implements
                // @@protoc_insertion_point(builder_implements:protocol.protobuf.W2GPushResponse)
                W2GPushResponseOrBuilder {

            private long msgid_;

            // Construct using com.cylavik.pigeon.protocol.protobuf.W2GPush.W2GPushResponse.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return W2GPush.internal_static_protocol_protobuf_W2GPushResponse_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return W2GPush.internal_static_protocol_protobuf_W2GPushResponse_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                W2GPushResponse.class, W2GPushResponse.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public W2GPushResponse.Builder clear() {
                super.clear();
                msgid_ = 0L;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return W2GPush.internal_static_protocol_protobuf_W2GPushResponse_descriptor;
            }

            @Override
            public W2GPushResponse getDefaultInstanceForType() {
                return W2GPushResponse.getDefaultInstance();
            }

            @Override
            public W2GPushResponse build() {
                W2GPushResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public W2GPushResponse buildPartial() {
                W2GPushResponse result = new W2GPushResponse(this);
                result.msgid_ = msgid_;
                onBuilt();
                return result;
            }

            @Override
            public W2GPushResponse.Builder clone() {
                return (W2GPushResponse.Builder) super.clone();
            }

            @Override
            public W2GPushResponse.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (W2GPushResponse.Builder) super.setField(field, value);
            }

            @Override
            public W2GPushResponse.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (W2GPushResponse.Builder) super.clearField(field);
            }

            @Override
            public W2GPushResponse.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (W2GPushResponse.Builder) super.clearOneof(oneof);
            }

            @Override
            public W2GPushResponse.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (W2GPushResponse.Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public W2GPushResponse.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (W2GPushResponse.Builder) super.addRepeatedField(field, value);
            }

            @Override
            public W2GPushResponse.Builder mergeFrom(Message other) {
                if (other instanceof W2GPushResponse) {
                    return mergeFrom((W2GPushResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public W2GPushResponse.Builder mergeFrom(W2GPushResponse other) {
                if (other == W2GPushResponse.getDefaultInstance()) return this;
                if (other.getMsgid() != 0L) {
                    setMsgid(other.getMsgid());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public W2GPushResponse.Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                W2GPushResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (W2GPushResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <pre>
             *消息流水号
             * </pre>
             *
             * <code>int64 msgid = 1;</code>
             */
            public long getMsgid() {
                return msgid_;
            }

            /**
             * <pre>
             *消息流水号
             * </pre>
             *
             * <code>int64 msgid = 1;</code>
             */
            public W2GPushResponse.Builder setMsgid(long value) {

                msgid_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *消息流水号
             * </pre>
             *
             * <code>int64 msgid = 1;</code>
             */
            public W2GPushResponse.Builder clearMsgid() {

                msgid_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final W2GPushResponse.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final W2GPushResponse.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
