package com.cylavik.pigeon.protocol.protobuf;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UserEventPush {
    private static final Descriptors.Descriptor internal_static_protocol_protobuf_UserEventPushRequest_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_protobuf_UserEventPushRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_protocol_protobuf_UserEventPushResponse_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_protobuf_UserEventPushResponse_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\u0013usereventpush.proto\u0012\u0011protocol.protobuf\"g\n\u0014UserEventPushRequest\u0012\u0012\n\nbusinessId\u0018\u0001 \u0001(\t\u0012\f\n\u0004type\u0018\u0002 \u0001(\u0005\u0012\u000f\n\u0007content\u0018\u0003 \u0001(\t\u0012\r\n\u0005extra\u0018\u0004 \u0001(\t\u0012\r\n\u0005msgId\u0018\u0005 \u0001(\t\"u\n\u0015UserEventPushResponse\u0012\u000e\n\u0006status\u0018\u0001 \u0001(\u0005\u0012\u000e\n\u0006errMsg\u0018\u0002 \u0001(\t\u0012\r\n\u0005msgId\u0018\u0003 \u0001(\t\u0012\u0012\n\nbusinessId\u0018\u0004 \u0001(\t\"\u0019\n\u0006Status\u0012\u0006\n\u0002OK\u0010\u0000\u0012\u0007\n\u0003ERR\u0010\u0001B3\n\"com.guazi.pigeon.protocol.protobufB\rUserEventPushb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                UserEventPush.descriptor = fileDescriptor;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], internalDescriptorAssigner);
        internal_static_protocol_protobuf_UserEventPushRequest_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_protocol_protobuf_UserEventPushRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_protobuf_UserEventPushRequest_descriptor, new String[]{"BusinessId", "Type", "Content", "Extra", "MsgId"});
        internal_static_protocol_protobuf_UserEventPushResponse_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_protocol_protobuf_UserEventPushResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_protobuf_UserEventPushResponse_descriptor, new String[]{"Status", "ErrMsg", "MsgId", "BusinessId"});
    }

    private UserEventPush() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public interface UserEventPushRequestOrBuilder extends MessageOrBuilder {
        String getBusinessId();

        ByteString getBusinessIdBytes();

        String getContent();

        ByteString getContentBytes();

        String getExtra();

        ByteString getExtraBytes();

        String getMsgId();

        ByteString getMsgIdBytes();

        int getType();
    }

    public static final class UserEventPushRequest extends GeneratedMessageV3 implements UserEventPushRequestOrBuilder {
        public static final int BUSINESSID_FIELD_NUMBER = 1;
        public static final int CONTENT_FIELD_NUMBER = 3;
        public static final int EXTRA_FIELD_NUMBER = 4;
        public static final int MSGID_FIELD_NUMBER = 5;
        public static final int TYPE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        private static final UserEventPushRequest DEFAULT_INSTANCE = new UserEventPushRequest();
        private static final Parser<UserEventPushRequest> PARSER = new AbstractParser<UserEventPushRequest>() {
            public UserEventPushRequest parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new UserEventPushRequest(codedInputStream, extensionRegistryLite);
            }
        };
        private byte memoizedIsInitialized = -1;
        private volatile Object businessId_;
        private volatile Object content_;
        private volatile Object extra_;
        private volatile Object msgId_;
        private int type_;

        private UserEventPushRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private UserEventPushRequest() {
            this.businessId_ = "";
            this.type_ = 0;
            this.content_ = "";
            this.extra_ = "";
            this.msgId_ = "";
        }

        public static UserEventPushRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return UserEventPush.internal_static_protocol_protobuf_UserEventPushRequest_descriptor;
        }

        private UserEventPushRequest(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 10) {
                            this.businessId_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 16) {
                            this.type_ = codedInputStream.readInt32();
                        } else if (readTag == 26) {
                            this.content_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 34) {
                            this.extra_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 42) {
                            this.msgId_ = codedInputStream.readStringRequireUtf8();
                        } else if (!parseUnknownFieldProto3(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return UserEventPush.internal_static_protocol_protobuf_UserEventPushRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(UserEventPushRequest.class, Builder.class);
        }

        public String getBusinessId() {
            Object ref = this.businessId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String stringUtf8 = ((ByteString) ref).toStringUtf8();
            this.businessId_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getBusinessIdBytes() {
            Object ref = this.businessId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.businessId_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public int getType() {
            return this.type_;
        }

        public String getContent() {
            Object ref = this.content_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String stringUtf8 = ((ByteString) ref).toStringUtf8();
            this.content_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getContentBytes() {
            Object ref = this.content_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.content_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getExtra() {
            Object ref = this.extra_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String stringUtf8 = ((ByteString) ref).toStringUtf8();
            this.extra_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getExtraBytes() {
            Object ref = this.extra_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.extra_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getMsgId() {
            Object ref = this.msgId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String stringUtf8 = ((ByteString) ref).toStringUtf8();
            this.msgId_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getMsgIdBytes() {
            Object ref = this.msgId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.msgId_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!getBusinessIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.businessId_);
            }
            int type = this.type_;
            if (type != 0) {
                codedOutputStream.writeInt32(2, type);
            }
            if (!getContentBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 3, this.content_);
            }
            if (!getExtraBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 4, this.extra_);
            }
            if (!getMsgIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 5, this.msgId_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int size = 0;
            if (!getBusinessIdBytes().isEmpty()) {
                size = 0 + GeneratedMessageV3.computeStringSize(1, this.businessId_);
            }
            int type = this.type_;
            if (type != 0) {
                size += CodedOutputStream.computeInt32Size(2, type);
            }
            if (!getContentBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.content_);
            }
            if (!getExtraBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, this.extra_);
            }
            if (!getMsgIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, this.msgId_);
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof UserEventPushRequest)) {
                return super.equals(other);
            }
            UserEventPushRequest userEventPushRequest = (UserEventPushRequest) other;
            if (!getBusinessId().equals(userEventPushRequest.getBusinessId()) || getType() != userEventPushRequest.getType() || !getContent().equals(userEventPushRequest.getContent()) || !getExtra().equals(userEventPushRequest.getExtra()) || !getMsgId().equals(userEventPushRequest.getMsgId()) || !this.unknownFields.equals(userEventPushRequest.unknownFields)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hashCode =
                    ((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getBusinessId()
                            .hashCode()) * 37) + 2) * 53) + getType()) * 37) + 3) * 53)
                            + getContent().hashCode();
            int hashCode2 = (((((((((hashCode * 37) + 4) * 53) + getExtra().hashCode()) * 37) + 5) * 53)
                    + getMsgId().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        public static UserEventPushRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static UserEventPushRequest parseFrom(ByteBuffer byteBuffer,
                                                     ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static UserEventPushRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static UserEventPushRequest parseFrom(ByteString byteString,
                                                     ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static UserEventPushRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserEventPushRequest parseFrom(byte[] data,
                                                     ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static UserEventPushRequest parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static UserEventPushRequest parseFrom(InputStream inputStream,
                                                     ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream,
                    extensionRegistryLite);
        }

        public static UserEventPushRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static UserEventPushRequest parseDelimitedFrom(InputStream inputStream,
                                                              ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream,
                    extensionRegistryLite);
        }

        public static UserEventPushRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static UserEventPushRequest parseFrom(CodedInputStream codedInputStream,
                                                     ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream,
                    extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(UserEventPushRequest userEventPushRequest) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(userEventPushRequest);
        }

        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public UserEventPushRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UserEventPushRequest> parser() {
            return PARSER;
        }

        public Parser<UserEventPushRequest> getParserForType() {
            return PARSER;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
                UserEventPushRequestOrBuilder {
            private Object businessId_;
            private Object content_;
            private Object extra_;
            private Object msgId_;
            private int type_;

            public static final Descriptors.Descriptor getDescriptor() {
                return UserEventPush.internal_static_protocol_protobuf_UserEventPushRequest_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return UserEventPush.internal_static_protocol_protobuf_UserEventPushRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(UserEventPushRequest.class, Builder.class);
            }

            private Builder() {
                this.businessId_ = "";
                this.content_ = "";
                this.extra_ = "";
                this.msgId_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.businessId_ = "";
                this.content_ = "";
                this.extra_ = "";
                this.msgId_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = UserEventPushRequest.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.businessId_ = "";
                this.type_ = 0;
                this.content_ = "";
                this.extra_ = "";
                this.msgId_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return UserEventPush.internal_static_protocol_protobuf_UserEventPushRequest_descriptor;
            }

            public UserEventPushRequest getDefaultInstanceForType() {
                return UserEventPushRequest.getDefaultInstance();
            }

            public UserEventPushRequest build() {
                UserEventPushRequest buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            public UserEventPushRequest buildPartial() {
                UserEventPushRequest userEventPushRequest = new UserEventPushRequest(this);
                userEventPushRequest.businessId_ = this.businessId_;
                userEventPushRequest.type_ = this.type_;
                userEventPushRequest.content_ = this.content_;
                userEventPushRequest.extra_ = this.extra_;
                userEventPushRequest.msgId_ = this.msgId_;
                onBuilt();
                return userEventPushRequest;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return super.setField(fieldDescriptor, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object value) {
                return super.setRepeatedField(fieldDescriptor, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return super.addRepeatedField(fieldDescriptor, value);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof UserEventPushRequest) {
                    return mergeFrom((UserEventPushRequest) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(UserEventPushRequest userEventPushRequest) {
                if (userEventPushRequest == UserEventPushRequest.getDefaultInstance()) {
                    return this;
                }
                if (!userEventPushRequest.getBusinessId().isEmpty()) {
                    this.businessId_ = userEventPushRequest.businessId_;
                    onChanged();
                }
                if (userEventPushRequest.getType() != 0) {
                    setType(userEventPushRequest.getType());
                }
                if (!userEventPushRequest.getContent().isEmpty()) {
                    this.content_ = userEventPushRequest.content_;
                    onChanged();
                }
                if (!userEventPushRequest.getExtra().isEmpty()) {
                    this.extra_ = userEventPushRequest.extra_;
                    onChanged();
                }
                if (!userEventPushRequest.getMsgId().isEmpty()) {
                    this.msgId_ = userEventPushRequest.msgId_;
                    onChanged();
                }
                mergeUnknownFields(userEventPushRequest.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                UserEventPushRequest userEventPushRequest = null;
                UserEventPushRequest parsedRequest;
                try {
                    try {
                        parsedRequest = (UserEventPushRequest) UserEventPushRequest.PARSER.parsePartialFrom(codedInputStream,
                                extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        userEventPushRequest = (UserEventPushRequest) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    // keep whatever was parsed before the failure
                    if (userEventPushRequest != null) {
                        mergeFrom(userEventPushRequest);
                    }
                    throw t;
                }
                if (parsedRequest != null) {
                    mergeFrom(parsedRequest);
                }
                return this;
            }

            public String getBusinessId() {
                Object ref = this.businessId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String stringUtf8 = ((ByteString) ref).toStringUtf8();
                this.businessId_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getBusinessIdBytes() {
                Object ref = this.businessId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.businessId_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setBusinessId(String value) {
                if (value != null) {
                    this.businessId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearBusinessId() {
                this.businessId_ = UserEventPushRequest.getDefaultInstance().getBusinessId();
                onChanged();
                return this;
            }

            public Builder setBusinessIdBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.businessId_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public int getType() {
                return this.type_;
            }

            public Builder setType(int value) {
                this.type_ = value;
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.type_ = 0;
                onChanged();
                return this;
            }

            public String getContent() {
                Object ref = this.content_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String stringUtf8 = ((ByteString) ref).toStringUtf8();
                this.content_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getContentBytes() {
                Object ref = this.content_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);

                this.content_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setContent(String value) {
                if (value != null) {
                    this.content_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearContent() {
                this.content_ = UserEventPushRequest.getDefaultInstance().getContent();
                onChanged();
                return this;
            }

            public Builder setContentBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.content_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getExtra() {
                Object ref = this.extra_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String stringUtf8 = ((ByteString) ref).toStringUtf8();
                this.extra_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getExtraBytes() {
                Object ref = this.extra_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);

                this.extra_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setExtra(String value) {
                if (value != null) {
                    this.extra_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearExtra() {
                this.extra_ = UserEventPushRequest.getDefaultInstance().getExtra();
                onChanged();
                return this;
            }

            public Builder setExtraBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.extra_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getMsgId() {
                Object ref = this.msgId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String stringUtf8 = ((ByteString) ref).toStringUtf8();
                this.msgId_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getMsgIdBytes() {
                Object ref = this.msgId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.msgId_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setMsgId(String value) {
                if (value != null) {
                    this.msgId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearMsgId() {
                this.msgId_ = UserEventPushRequest.getDefaultInstance().getMsgId();
                onChanged();
                return this;
            }

            public Builder setMsgIdBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.msgId_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFieldsProto3(unknownFieldSet);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }

    public interface UserEventPushResponseOrBuilder extends MessageOrBuilder {
        String getBusinessId();

        ByteString getBusinessIdBytes();

        String getErrMsg();

        ByteString getErrMsgBytes();

        String getMsgId();

        ByteString getMsgIdBytes();

        int getStatus();
    }

    public static final class UserEventPushResponse extends GeneratedMessageV3 implements UserEventPushResponseOrBuilder {
        public static final int BUSINESSID_FIELD_NUMBER = 4;
        public static final int ERRMSG_FIELD_NUMBER = 2;
        public static final int MSGID_FIELD_NUMBER = 3;
        public static final int STATUS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final UserEventPushResponse DEFAULT_INSTANCE = new UserEventPushResponse();
        private static final Parser<UserEventPushResponse> PARSER = new AbstractParser<UserEventPushResponse>() {
            public UserEventPushResponse parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new UserEventPushResponse(codedInputStream, extensionRegistryLite);
            }
        };
        private byte memoizedIsInitialized = -1;
        private volatile Object businessId_;
        private volatile Object errMsg_;
        private volatile Object msgId_;
        private int status_;

        private UserEventPushResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private UserEventPushResponse() {
            this.status_ = 0;
            this.errMsg_ = "";
            this.msgId_ = "";
            this.businessId_ = "";
        }

        public static UserEventPushResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return UserEventPush.internal_static_protocol_protobuf_UserEventPushResponse_descriptor;
        }

        private UserEventPushResponse(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 8) {
                            this.status_ = codedInputStream.readInt32();
                        } else if (readTag == 18) {
                            this.errMsg_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 26) {
                            this.msgId_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 34) {
                            this.businessId_ = codedInputStream.readStringRequireUtf8();
                        } else if (!parseUnknownFieldProto3(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return UserEventPush.internal_static_protocol_protobuf_UserEventPushResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(UserEventPushResponse.class, Builder.class);
        }

        public int getStatus() {
            return this.status_;
        }

        public String getErrMsg() {
            Object ref = this.errMsg_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String stringUtf8 = ((ByteString) ref).toStringUtf8();
            this.errMsg_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getErrMsgBytes() {
            Object ref = this.errMsg_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.errMsg_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getMsgId() {
            Object ref = this.msgId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String stringUtf8 = ((ByteString) ref).toStringUtf8();
            this.msgId_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getMsgIdBytes() {
            Object ref = this.msgId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.msgId_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getBusinessId() {
            Object ref = this.businessId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String stringUtf8 = ((ByteString) ref).toStringUtf8();
            this.businessId_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getBusinessIdBytes() {
            Object ref = this.businessId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.businessId_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            int status = this.status_;
            if (status != 0) {
                codedOutputStream.writeInt32(1, status);
            }
            if (!getErrMsgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.errMsg_);
            }
            if (!getMsgIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 3, this.msgId_);
            }
            if (!getBusinessIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 4, this.businessId_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int size = this.status_ != 0 ? 0 + CodedOutputStream.computeInt32Size(1, this.status_) : 0;
            if (!getErrMsgBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.errMsg_);
            }
            if (!getMsgIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.msgId_);
            }
            if (!getBusinessIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, this.businessId_);
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof UserEventPushResponse)) {
                return super.equals(other);
            }
            UserEventPushResponse userEventPushResponse = (UserEventPushResponse) other;
            if (getStatus() != userEventPushResponse.getStatus() || !getErrMsg().equals(userEventPushResponse.getErrMsg()) || !getMsgId().equals(userEventPushResponse.getMsgId()) || !getBusinessId().equals(userEventPushResponse.getBusinessId()) || !this.unknownFields.equals(userEventPushResponse.unknownFields)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hashCode = ((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53)
                    + getStatus()) * 37) + 2) * 53) + getErrMsg().hashCode()) * 37) + 3) * 53) + getMsgId()
                    .hashCode()) * 37) + 4) * 53) + getBusinessId().hashCode()) * 29) + this.unknownFields
                    .hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        public static UserEventPushResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static UserEventPushResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static UserEventPushResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static UserEventPushResponse parseFrom(ByteString byteString,
                                                      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static UserEventPushResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserEventPushResponse parseFrom(byte[] data,
                                                      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static UserEventPushResponse parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static UserEventPushResponse parseFrom(InputStream inputStream,
                                                      ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream,
                    extensionRegistryLite);
        }

        public static UserEventPushResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static UserEventPushResponse parseDelimitedFrom(InputStream inputStream,
                                                               ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream,
                    extensionRegistryLite);
        }

        public static UserEventPushResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static UserEventPushResponse parseFrom(CodedInputStream codedInputStream,
                                                      ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream,
                    extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(UserEventPushResponse userEventPushResponse) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(userEventPushResponse);
        }

        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public UserEventPushResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UserEventPushResponse> parser() {
            return PARSER;
        }

        public Parser<UserEventPushResponse> getParserForType() {
            return PARSER;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
                UserEventPushResponseOrBuilder {
            private Object businessId_;
            private Object errMsg_;
            private Object msgId_;
            private int status_;

            public static final Descriptors.Descriptor getDescriptor() {
                return UserEventPush.internal_static_protocol_protobuf_UserEventPushResponse_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return UserEventPush.internal_static_protocol_protobuf_UserEventPushResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(UserEventPushResponse.class, Builder.class);
            }

            private Builder() {
                this.errMsg_ = "";
                this.msgId_ = "";
                this.businessId_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.errMsg_ = "";
                this.msgId_ = "";
                this.businessId_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = UserEventPushResponse.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.status_ = 0;
                this.errMsg_ = "";
                this.msgId_ = "";
                this.businessId_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return UserEventPush.internal_static_protocol_protobuf_UserEventPushResponse_descriptor;
            }

            public UserEventPushResponse getDefaultInstanceForType() {
                return UserEventPushResponse.getDefaultInstance();
            }

            public UserEventPushResponse build() {
                UserEventPushResponse buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            public UserEventPushResponse buildPartial() {
                UserEventPushResponse userEventPushResponse = new UserEventPushResponse(this);
                userEventPushResponse.status_ = this.status_;
                userEventPushResponse.errMsg_ = this.errMsg_;
                userEventPushResponse.msgId_ = this.msgId_;
                userEventPushResponse.businessId_ = this.businessId_;
                onBuilt();
                return userEventPushResponse;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return super.setField(fieldDescriptor, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object value) {
                return super.setRepeatedField(fieldDescriptor, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return super.addRepeatedField(fieldDescriptor, value);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof UserEventPushResponse) {
                    return mergeFrom((UserEventPushResponse) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(UserEventPushResponse userEventPushResponse) {
                if (userEventPushResponse == UserEventPushResponse.getDefaultInstance()) {
                    return this;
                }
                if (userEventPushResponse.getStatus() != 0) {
                    setStatus(userEventPushResponse.getStatus());
                }
                if (!userEventPushResponse.getErrMsg().isEmpty()) {
                    this.errMsg_ = userEventPushResponse.errMsg_;
                    onChanged();
                }
                if (!userEventPushResponse.getMsgId().isEmpty()) {
                    this.msgId_ = userEventPushResponse.msgId_;
                    onChanged();
                }
                if (!userEventPushResponse.getBusinessId().isEmpty()) {
                    this.businessId_ = userEventPushResponse.businessId_;
                    onChanged();
                }
                mergeUnknownFields(userEventPushResponse.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                UserEventPushResponse userEventPushResponse = null;
                UserEventPushResponse parsedResponse;
                try {
                    try {
                        parsedResponse = (UserEventPushResponse) UserEventPushResponse.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        userEventPushResponse = (UserEventPushResponse) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    // keep whatever was parsed before the failure
                    if (userEventPushResponse != null) {
                        mergeFrom(userEventPushResponse);
                    }
                    throw t;
                }
                if (parsedResponse != null) {
                    mergeFrom(parsedResponse);
                }
                return this;
            }

            public int getStatus() {
                return this.status_;
            }

            public Builder setStatus(int value) {
                this.status_ = value;
                onChanged();
                return this;
            }

            public Builder clearStatus() {
                this.status_ = 0;
                onChanged();
                return this;
            }

            public String getErrMsg() {
                Object ref = this.errMsg_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String stringUtf8 = ((ByteString) ref).toStringUtf8();
                this.errMsg_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getErrMsgBytes() {
                Object ref = this.errMsg_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.errMsg_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setErrMsg(String value) {
                if (value != null) {
                    this.errMsg_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearErrMsg() {
                this.errMsg_ = UserEventPushResponse.getDefaultInstance().getErrMsg();
                onChanged();
                return this;
            }

            public Builder setErrMsgBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.errMsg_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getMsgId() {
                Object ref = this.msgId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String stringUtf8 = ((ByteString) ref).toStringUtf8();
                this.msgId_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getMsgIdBytes() {
                Object ref = this.msgId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.msgId_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setMsgId(String value) {
                if (value != null) {
                    this.msgId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearMsgId() {
                this.msgId_ = UserEventPushResponse.getDefaultInstance().getMsgId();
                onChanged();
                return this;
            }

            public Builder setMsgIdBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.msgId_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getBusinessId() {
                Object ref = this.businessId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String stringUtf8 = ((ByteString) ref).toStringUtf8();
                this.businessId_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getBusinessIdBytes() {
                Object ref = this.businessId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.businessId_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setBusinessId(String value) {
                if (value != null) {
                    this.businessId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearBusinessId() {
                this.businessId_ = UserEventPushResponse.getDefaultInstance().getBusinessId();
                onChanged();
                return this;
            }

            public Builder setBusinessIdBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.businessId_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFieldsProto3(unknownFieldSet);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }
        }

        public enum Status implements ProtocolMessageEnum {
            OK(0),
            ERR(1),
            UNRECOGNIZED(-1);
            
            public static final int ERR_VALUE = 1;
            public static final int OK_VALUE = 0;
            private static final Status[] VALUES = values();
            private static final Internal.EnumLiteMap<Status> internalValueMap = new Internal.EnumLiteMap<Status>() {
                public Status findValueByNumber(int number) {
                    return Status.forNumber(number);
                }
            };
            private final int value;

            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static Status valueOf(int value) {
                return forNumber(value);
            }

            public static Status forNumber(int value) {
                if (value == 0) {
                    return OK;
                }
                if (value != 1) {
                    return null;
                }
                return ERR;
            }

            public static Internal.EnumLiteMap<Status> internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return (Descriptors.EnumDescriptor) UserEventPushResponse.getDescriptor().getEnumTypes().get(0);
            }

            public static Status valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
                if (enumValueDescriptor.getType() == getDescriptor()) {
                    return enumValueDescriptor.getIndex() == -1 ? UNRECOGNIZED : VALUES[enumValueDescriptor.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            private Status(int value) {
                this.value = value;
            }
        }
    }
}
