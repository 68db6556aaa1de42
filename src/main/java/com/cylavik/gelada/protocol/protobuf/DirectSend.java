package com.cylavik.gelada.protocol.protobuf;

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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DirectSend {
    private static final Descriptors.Descriptor internal_static_protocol_protobuf_DirectSendRequest_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_protobuf_DirectSendRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_protocol_protobuf_DirectSendResponse_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_protobuf_DirectSendResponse_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                descriptor = fileDescriptor;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0010directsend.proto\u0012\u0011protocol.protobuf\"\u00d3\u0001\n\u0011DirectSendRequest\u0012\f\n\u0004from\u0018\u0001 \u0001(\t\u0012\u0010\n\bfromName\u0018\u0002 \u0001(\t\u0012\u0012\n\nfromDomain\u0018\u0003 \u0001(\u0005\u0012\u0011\n\tfromAppId\u0018\u0004 \u0001(\t\u0012\f\n\u0004guid\u0018\u0005 \u0001(\t\u0012\u000e\n\u0006chatId\u0018\u0006 \u0001(\u0003\u0012\u000f\n\u0007sceneId\u0018\u0007 \u0001(\t\u0012\f\n\u0004type\u0018\b \u0001(\u0005\u0012\n\n\u0002to\u0018\t \u0001(\t\u0012\u0010\n\btoDomain\u0018\n \u0001(\u0005\u0012\u000f\n\u0007toAppId\u0018\u000b \u0001(\t\u0012\u000b\n\u0003ext\u0018\f \u0001(\t\"6\n\u0012DirectSendResponse\u0012\r\n\u0005msgid\u0018\u0001 \u0001(\u0003\u0012\u0011\n\ttimestamp\u0018\u0002 \u0001(\u0003B0\n\"com.guazi.gelada.protocol.protobufB\nDirectSendb\u0006proto3"}, new Descriptors.FileDescriptor[0], internalDescriptorAssigner);
        internal_static_protocol_protobuf_DirectSendRequest_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_protocol_protobuf_DirectSendRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_protobuf_DirectSendRequest_descriptor, new String[]{"From", "FromName", "FromDomain", "FromAppId", "Guid", "ChatId", "SceneId", "Type", "To", "ToDomain", "ToAppId", "Ext"});
        internal_static_protocol_protobuf_DirectSendResponse_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_protocol_protobuf_DirectSendResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_protobuf_DirectSendResponse_descriptor, new String[]{"Msgid", "Timestamp"});
    }

    private DirectSend() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public interface DirectSendRequestOrBuilder extends MessageOrBuilder {
        long getChatId();

        String getExt();

        ByteString getExtBytes();

        String getFrom();

        ByteString getFromBytes();

        String getFromAppId();

        ByteString getFromAppIdBytes();

        int getFromDomain();

        String getFromName();

        ByteString getFromNameBytes();

        String getGuid();

        ByteString getGuidBytes();

        String getSceneId();

        ByteString getSceneIdBytes();

        String getTo();

        ByteString getToBytes();

        String getToAppId();

        ByteString getToAppIdBytes();

        int getToDomain();

        int getType();
    }

    public interface DirectSendResponseOrBuilder extends MessageOrBuilder {
        long getMsgid();

        long getTimestamp();
    }

    public static final class DirectSendRequest extends GeneratedMessageV3 implements DirectSendRequestOrBuilder {
        public static final int CHATID_FIELD_NUMBER = 6;
        public static final int EXT_FIELD_NUMBER = 12;
        public static final int FROMAPPID_FIELD_NUMBER = 4;
        public static final int FROMDOMAIN_FIELD_NUMBER = 3;
        public static final int FROMNAME_FIELD_NUMBER = 2;
        public static final int FROM_FIELD_NUMBER = 1;
        public static final int GUID_FIELD_NUMBER = 5;
        public static final int SCENEID_FIELD_NUMBER = 7;
        public static final int TOAPPID_FIELD_NUMBER = 11;
        public static final int TODOMAIN_FIELD_NUMBER = 10;
        public static final int TO_FIELD_NUMBER = 9;
        public static final int TYPE_FIELD_NUMBER = 8;
        private static final DirectSendRequest DEFAULT_INSTANCE = new DirectSendRequest();
        private static final Parser<DirectSendRequest> PARSER = new AbstractParser<DirectSendRequest>() {
            @Override
            public DirectSendRequest parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new DirectSendRequest(codedInputStream, extensionRegistryLite);
            }
        };

        private static final long serialVersionUID = 0;
        private long chatId_;
        private volatile Object ext_;
        private volatile Object from_;
        private volatile Object fromAppId_;
        private int fromDomain_;
        private volatile Object fromName_;
        private volatile Object guid_;
        private byte memoizedIsInitialized = -1;
        private volatile Object sceneId_;
        private volatile Object to_;
        private volatile Object toAppId_;
        private int toDomain_;
        private int type_;

        private DirectSendRequest() {
            this.from_ = "";
            this.fromName_ = "";
            this.fromAppId_ = "";
            this.guid_ = "";
            this.sceneId_ = "";
            this.to_ = "";
            this.toAppId_ = "";
            this.ext_ = "";
        }

        private DirectSendRequest(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        switch (readTag) {
                            case 0:
                                break;
                            default:
                                if (!parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, readTag)) {
                                    break;
                                }
                                continue;
                            case 10:
                                this.from_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            case 18:
                                this.fromName_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            case 24:
                                this.fromDomain_ = codedInputStream.readInt32();
                                continue;
                            case 34:
                                this.fromAppId_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            case 42:
                                this.guid_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            case 48:
                                this.chatId_ = codedInputStream.readInt64();
                                continue;
                            case 58:
                                this.sceneId_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            case 64:
                                this.type_ = codedInputStream.readInt32();
                                continue;
                            case 74:
                                this.to_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            case 80:
                                this.toDomain_ = codedInputStream.readInt32();
                                continue;
                            case 90:
                                this.toAppId_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            case 98:
                                this.ext_ = codedInputStream.readStringRequireUtf8();
                                continue;
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        private DirectSendRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static DirectSendRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return DirectSend.internal_static_protocol_protobuf_DirectSendRequest_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DirectSendRequest directSendRequest) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(directSendRequest);
        }

        public static DirectSendRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static DirectSendRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static DirectSendRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (DirectSendRequest) PARSER.parseFrom(byteBuffer);
        }

        public static DirectSendRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (DirectSendRequest) PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static DirectSendRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static DirectSendRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static DirectSendRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static DirectSendRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static DirectSendRequest parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static DirectSendRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static DirectSendRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static DirectSendRequest parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static Parser<DirectSendRequest> parser() {
            return PARSER;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DirectSendRequest)) {
                return super.equals(obj);
            }
            DirectSendRequest directSendRequest = (DirectSendRequest) obj;
            return ((((((((((((1 != 0 && getFrom().equals(directSendRequest.getFrom())) && getFromName().equals(directSendRequest.getFromName())) && getFromDomain() == directSendRequest.getFromDomain()) && getFromAppId().equals(directSendRequest.getFromAppId())) && getGuid().equals(directSendRequest.getGuid())) && getChatId() == directSendRequest.getChatId()) && getSceneId().equals(directSendRequest.getSceneId())) && getType() == directSendRequest.getType()) && getTo().equals(directSendRequest.getTo())) && getToDomain() == directSendRequest.getToDomain()) && getToAppId().equals(directSendRequest.getToAppId())) && getExt().equals(directSendRequest.getExt())) && this.unknownFields.equals(directSendRequest.unknownFields);
        }

        public long getChatId() {
            return this.chatId_;
        }

        public String getExt() {
            Object obj = this.ext_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.ext_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getExtBytes() {
            Object obj = this.ext_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.ext_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public String getFrom() {
            Object obj = this.from_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.from_ = stringUtf8;
            return stringUtf8;
        }

        public String getFromAppId() {
            Object obj = this.fromAppId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.fromAppId_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getFromAppIdBytes() {
            Object obj = this.fromAppId_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.fromAppId_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public ByteString getFromBytes() {
            Object obj = this.from_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.from_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public int getFromDomain() {
            return this.fromDomain_;
        }

        public String getFromName() {
            Object obj = this.fromName_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.fromName_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getFromNameBytes() {
            Object obj = this.fromName_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.fromName_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public String getGuid() {
            Object obj = this.guid_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.guid_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getGuidBytes() {
            Object obj = this.guid_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.guid_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public Parser<DirectSendRequest> getParserForType() {
            return PARSER;
        }

        public String getSceneId() {
            Object obj = this.sceneId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.sceneId_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getSceneIdBytes() {
            Object obj = this.sceneId_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.sceneId_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int size = getFromBytes().isEmpty() ? 0 : GeneratedMessageV3.computeStringSize(1, this.from_) + 0;
            if (!getFromNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.fromName_);
            }
            int fromDomain = this.fromDomain_;
            if (fromDomain != 0) {
                size += CodedOutputStream.computeInt32Size(3, fromDomain);
            }
            if (!getFromAppIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, this.fromAppId_);
            }
            if (!getGuidBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, this.guid_);
            }
            long chatId = this.chatId_;
            if (chatId != 0) {
                size += CodedOutputStream.computeInt64Size(6, chatId);
            }
            if (!getSceneIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, this.sceneId_);
            }
            int type = this.type_;
            if (type != 0) {
                size += CodedOutputStream.computeInt32Size(8, type);
            }
            if (!getToBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(9, this.to_);
            }
            int toDomain = this.toDomain_;
            if (toDomain != 0) {
                size += CodedOutputStream.computeInt32Size(10, toDomain);
            }
            if (!getToAppIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(11, this.toAppId_);
            }
            if (!getExtBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(12, this.ext_);
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public String getTo() {
            Object obj = this.to_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.to_ = stringUtf8;
            return stringUtf8;
        }

        public String getToAppId() {
            Object obj = this.toAppId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.toAppId_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getToAppIdBytes() {
            Object obj = this.toAppId_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.toAppId_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public ByteString getToBytes() {
            Object obj = this.to_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.to_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public int getToDomain() {
            return this.toDomain_;
        }

        public int getType() {
            return this.type_;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hashCode = ((((((((((((((((((((((((((((((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getFrom().hashCode()) * 37) + 2) * 53) + getFromName().hashCode()) * 37) + 3) * 53) + getFromDomain()) * 37) + 4) * 53) + getFromAppId().hashCode()) * 37) + 5) * 53) + getGuid().hashCode()) * 37) + 6) * 53) + Internal.hashLong(getChatId())) * 37) + 7) * 53) + getSceneId().hashCode()) * 37) + 8) * 53) + getType()) * 37) + 9) * 53) + getTo().hashCode()) * 37) + 10) * 53) + getToDomain()) * 37) + 11) * 53) + getToAppId().hashCode()) * 37) + 12) * 53) + getExt().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return DirectSend.internal_static_protocol_protobuf_DirectSendRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(DirectSendRequest.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        public DirectSendRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!getFromBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.from_);
            }
            if (!getFromNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.fromName_);
            }
            int fromDomain = this.fromDomain_;
            if (fromDomain != 0) {
                codedOutputStream.writeInt32(3, fromDomain);
            }
            if (!getFromAppIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 4, this.fromAppId_);
            }
            if (!getGuidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 5, this.guid_);
            }
            long chatId = this.chatId_;
            if (chatId != 0) {
                codedOutputStream.writeInt64(6, chatId);
            }
            if (!getSceneIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 7, this.sceneId_);
            }
            int type = this.type_;
            if (type != 0) {
                codedOutputStream.writeInt32(8, type);
            }
            if (!getToBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 9, this.to_);
            }
            int toDomain = this.toDomain_;
            if (toDomain != 0) {
                codedOutputStream.writeInt32(10, toDomain);
            }
            if (!getToAppIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 11, this.toAppId_);
            }
            if (!getExtBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 12, this.ext_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DirectSendRequestOrBuilder {
            private long chatId_;
            private Object ext_ = "";
            private Object from_ = "";
            private Object fromAppId_ = "";
            private int fromDomain_;
            private Object fromName_ = "";
            private Object guid_ = "";
            private Object sceneId_ = "";
            private Object to_ = "";
            private Object toAppId_ = "";
            private int toDomain_;
            private int type_;

            public static final Descriptors.Descriptor getDescriptor() {
                return DirectSend.internal_static_protocol_protobuf_DirectSendRequest_descriptor;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            public DirectSendRequest build() {
                DirectSendRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public DirectSendRequest buildPartial() {
                DirectSendRequest directSendRequest = new DirectSendRequest(this);
                directSendRequest.from_ = this.from_;
                directSendRequest.fromName_ = this.fromName_;
                directSendRequest.fromDomain_ = this.fromDomain_;
                directSendRequest.fromAppId_ = this.fromAppId_;
                directSendRequest.guid_ = this.guid_;
                directSendRequest.chatId_ = this.chatId_;
                directSendRequest.sceneId_ = this.sceneId_;
                directSendRequest.type_ = this.type_;
                directSendRequest.to_ = this.to_;
                directSendRequest.toDomain_ = this.toDomain_;
                directSendRequest.toAppId_ = this.toAppId_;
                directSendRequest.ext_ = this.ext_;
                onBuilt();
                return directSendRequest;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.from_ = "";
                this.fromName_ = "";
                this.fromDomain_ = 0;
                this.fromAppId_ = "";
                this.guid_ = "";
                this.chatId_ = 0;
                this.sceneId_ = "";
                this.type_ = 0;
                this.to_ = "";
                this.toDomain_ = 0;
                this.toAppId_ = "";
                this.ext_ = "";
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            public Builder clearChatId() {
                this.chatId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            public Builder clearExt() {
                this.ext_ = DirectSendRequest.getDefaultInstance().getExt();
                onChanged();
                return this;
            }

            public Builder clearFrom() {
                this.from_ = DirectSendRequest.getDefaultInstance().getFrom();
                onChanged();
                return this;
            }

            public Builder clearFromAppId() {
                this.fromAppId_ = DirectSendRequest.getDefaultInstance().getFromAppId();
                onChanged();
                return this;
            }

            public Builder clearFromDomain() {
                this.fromDomain_ = 0;
                onChanged();
                return this;
            }

            public Builder clearFromName() {
                this.fromName_ = DirectSendRequest.getDefaultInstance().getFromName();
                onChanged();
                return this;
            }

            public Builder clearGuid() {
                this.guid_ = DirectSendRequest.getDefaultInstance().getGuid();
                onChanged();
                return this;
            }

            public Builder clearSceneId() {
                this.sceneId_ = DirectSendRequest.getDefaultInstance().getSceneId();
                onChanged();
                return this;
            }

            public Builder clearTo() {
                this.to_ = DirectSendRequest.getDefaultInstance().getTo();
                onChanged();
                return this;
            }

            public Builder clearToAppId() {
                this.toAppId_ = DirectSendRequest.getDefaultInstance().getToAppId();
                onChanged();
                return this;
            }

            public Builder clearToDomain() {
                this.toDomain_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder clearType() {
                this.type_ = 0;
                onChanged();
                return this;
            }

            @Override
            public long getChatId() {
                return this.chatId_;
            }

            @Override
            public DirectSendRequest getDefaultInstanceForType() {
                return DirectSendRequest.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return DirectSend.internal_static_protocol_protobuf_DirectSendRequest_descriptor;
            }

            @Override
            public String getExt() {
                Object obj = this.ext_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.ext_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getExtBytes() {
                Object obj = this.ext_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.ext_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            @Override
            public String getFrom() {
                Object obj = this.from_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.from_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public String getFromAppId() {
                Object obj = this.fromAppId_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.fromAppId_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getFromAppIdBytes() {
                Object obj = this.fromAppId_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.fromAppId_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            @Override
            public ByteString getFromBytes() {
                Object obj = this.from_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.from_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            @Override
            public int getFromDomain() {
                return this.fromDomain_;
            }

            @Override
            public String getFromName() {
                Object obj = this.fromName_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.fromName_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getFromNameBytes() {
                Object obj = this.fromName_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.fromName_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            @Override
            public String getGuid() {
                Object obj = this.guid_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.guid_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getGuidBytes() {
                Object obj = this.guid_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.guid_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return DirectSend.internal_static_protocol_protobuf_DirectSendRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(DirectSendRequest.class, Builder.class);
            }

            @Override
            public String getSceneId() {
                Object obj = this.sceneId_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.sceneId_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getSceneIdBytes() {
                Object obj = this.sceneId_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.sceneId_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            @Override
            public String getTo() {
                Object obj = this.to_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.to_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public String getToAppId() {
                Object obj = this.toAppId_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.toAppId_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getToAppIdBytes() {
                Object obj = this.toAppId_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.toAppId_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            @Override
            public ByteString getToBytes() {
                Object obj = this.to_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.to_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            @Override
            public int getToDomain() {
                return this.toDomain_;
            }

            @Override
            public int getType() {
                return this.type_;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(Message message) {
                return message instanceof DirectSendRequest ? mergeFrom((DirectSendRequest) message) : (Builder) super.mergeFrom(message);
            }

            public Builder setChatId(long value) {
                this.chatId_ = value;
                onChanged();
                return this;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            public Builder setExt(String str) {
                if (str != null) {
                    this.ext_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setExtBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.ext_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setFrom(String str) {
                if (str != null) {
                    this.from_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setFromAppId(String str) {
                if (str != null) {
                    this.fromAppId_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setFromAppIdBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.fromAppId_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setFromBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.from_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setFromDomain(int value) {
                this.fromDomain_ = value;
                onChanged();
                return this;
            }

            public Builder setFromName(String str) {
                if (str != null) {
                    this.fromName_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setFromNameBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.fromName_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setGuid(String str) {
                if (str != null) {
                    this.guid_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            public Builder setGuidBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.guid_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, index, obj);
            }

            public Builder setSceneId(String str) {
                if (str != null) {
                    this.sceneId_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setSceneIdBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.sceneId_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setTo(String str) {
                if (str != null) {
                    this.to_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setToAppId(String str) {
                if (str != null) {
                    this.toAppId_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setToAppIdBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.toAppId_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setToBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.to_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setToDomain(int value) {
                this.toDomain_ = value;
                onChanged();
                return this;
            }

            public Builder setType(int value) {
                this.type_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            public Builder mergeFrom(DirectSendRequest directSendRequest) {
                if (directSendRequest == DirectSendRequest.getDefaultInstance()) {
                    return this;
                }
                if (!directSendRequest.getFrom().isEmpty()) {
                    this.from_ = directSendRequest.from_;
                    onChanged();
                }
                if (!directSendRequest.getFromName().isEmpty()) {
                    this.fromName_ = directSendRequest.fromName_;
                    onChanged();
                }
                if (directSendRequest.getFromDomain() != 0) {
                    setFromDomain(directSendRequest.getFromDomain());
                }
                if (!directSendRequest.getFromAppId().isEmpty()) {
                    this.fromAppId_ = directSendRequest.fromAppId_;
                    onChanged();
                }
                if (!directSendRequest.getGuid().isEmpty()) {
                    this.guid_ = directSendRequest.guid_;
                    onChanged();
                }
                if (directSendRequest.getChatId() != 0) {
                    setChatId(directSendRequest.getChatId());
                }
                if (!directSendRequest.getSceneId().isEmpty()) {
                    this.sceneId_ = directSendRequest.sceneId_;
                    onChanged();
                }
                if (directSendRequest.getType() != 0) {
                    setType(directSendRequest.getType());
                }
                if (!directSendRequest.getTo().isEmpty()) {
                    this.to_ = directSendRequest.to_;
                    onChanged();
                }
                if (directSendRequest.getToDomain() != 0) {
                    setToDomain(directSendRequest.getToDomain());
                }
                if (!directSendRequest.getToAppId().isEmpty()) {
                    this.toAppId_ = directSendRequest.toAppId_;
                    onChanged();
                }
                if (!directSendRequest.getExt().isEmpty()) {
                    this.ext_ = directSendRequest.ext_;
                    onChanged();
                }
                mergeUnknownFields(directSendRequest.unknownFields);
                onChanged();
                return this;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                DirectSendRequest directSendRequest = null;
                DirectSendRequest parsed;
                try {
                    try {
                        parsed = DirectSendRequest.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        directSendRequest = (DirectSendRequest) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // keep whatever was read before the failure
                    if (directSendRequest != null) {
                        mergeFrom(directSendRequest);
                    }
                    throw th;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }
        }
    }

    public static final class DirectSendResponse extends GeneratedMessageV3 implements DirectSendResponseOrBuilder {
        public static final int MSGID_FIELD_NUMBER = 1;
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        private static final DirectSendResponse DEFAULT_INSTANCE = new DirectSendResponse();
        private static final Parser<DirectSendResponse> PARSER = new AbstractParser<DirectSendResponse>() {
            @Override
            public DirectSendResponse parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new DirectSendResponse(codedInputStream, extensionRegistryLite);
            }
        };

        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized = -1;
        private long msgid_;
        private long timestamp_;

        private DirectSendResponse() {
        }

        private DirectSendResponse(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                this.msgid_ = codedInputStream.readInt64();
                                continue;
                            }
                            if (readTag == 16) {
                                this.timestamp_ = codedInputStream.readInt64();
                                continue;
                            }
                            if (parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        private DirectSendResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static DirectSendResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return DirectSend.internal_static_protocol_protobuf_DirectSendResponse_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static DirectSendResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static DirectSendResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static DirectSendResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (DirectSendResponse) PARSER.parseFrom(byteBuffer);
        }

        public static DirectSendResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (DirectSendResponse) PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static DirectSendResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static DirectSendResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static DirectSendResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static DirectSendResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static DirectSendResponse parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static DirectSendResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static DirectSendResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static DirectSendResponse parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static Parser<DirectSendResponse> parser() {
            return PARSER;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DirectSendResponse)) {
                return super.equals(obj);
            }
            DirectSendResponse directSendResponse = (DirectSendResponse) obj;
            return ((1 != 0 && getMsgid() == directSendResponse.getMsgid()) && getTimestamp() == directSendResponse.getTimestamp()) && this.unknownFields.equals(directSendResponse.unknownFields);
        }

        public long getMsgid() {
            return this.msgid_;
        }

        @Override
        public Parser<DirectSendResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int size = 0;
            long msgid = this.msgid_;
            if (msgid != 0) {
                size = 0 + CodedOutputStream.computeInt64Size(1, msgid);
            }
            long timestamp = this.timestamp_;
            if (timestamp != 0) {
                size += CodedOutputStream.computeInt64Size(2, timestamp);
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public long getTimestamp() {
            return this.timestamp_;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hashCode = ((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + Internal.hashLong(getMsgid())) * 37) + 2) * 53) + Internal.hashLong(getTimestamp())) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return DirectSend.internal_static_protocol_protobuf_DirectSendResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(DirectSendResponse.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            long msgid = this.msgid_;
            if (msgid != 0) {
                codedOutputStream.writeInt64(1, msgid);
            }
            long timestamp = this.timestamp_;
            if (timestamp != 0) {
                codedOutputStream.writeInt64(2, timestamp);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DirectSendResponseOrBuilder {
            private long msgid_;
            private long timestamp_;

            public static final Descriptors.Descriptor getDescriptor() {
                return DirectSend.internal_static_protocol_protobuf_DirectSendResponse_descriptor;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            public DirectSendResponse build() {
                DirectSendResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public DirectSendResponse buildPartial() {
                DirectSendResponse directSendResponse = new DirectSendResponse(this);
                directSendResponse.msgid_ = this.msgid_;
                directSendResponse.timestamp_ = this.timestamp_;
                onBuilt();
                return directSendResponse;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.msgid_ = 0;
                this.timestamp_ = 0;
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public long getMsgid() {
                return this.msgid_;
            }

            @Override
            public DirectSendResponse getDefaultInstanceForType() {
                return DirectSendResponse.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return DirectSend.internal_static_protocol_protobuf_DirectSendResponse_descriptor;
            }

            @Override
            public long getTimestamp() {
                return this.timestamp_;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return DirectSend.internal_static_protocol_protobuf_DirectSendResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(DirectSendResponse.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(Message message) {
                return message instanceof DirectSendResponse ? mergeFrom((DirectSendResponse) message) : (Builder) super.mergeFrom(message);
            }

            public Builder clearMsgid() {
                this.msgid_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            public Builder clearTimestamp() {
                this.timestamp_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, index, obj);
            }

            public Builder setMsgid(long value) {
                this.msgid_ = value;
                onChanged();
                return this;
            }

            public Builder setTimestamp(long value) {
                this.timestamp_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            public Builder mergeFrom(DirectSendResponse directSendResponse) {
                if (directSendResponse == DirectSendResponse.getDefaultInstance()) {
                    return this;
                }
                if (directSendResponse.getMsgid() != 0) {
                    setMsgid(directSendResponse.getMsgid());
                }
                if (directSendResponse.getTimestamp() != 0) {
                    setTimestamp(directSendResponse.getTimestamp());
                }
                mergeUnknownFields(directSendResponse.unknownFields);
                onChanged();
                return this;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                DirectSendResponse directSendResponse = null;
                DirectSendResponse parsed;
                try {
                    try {
                        parsed = DirectSendResponse.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        directSendResponse = (DirectSendResponse) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // keep whatever was read before the failure
                    if (directSendResponse != null) {
                        mergeFrom(directSendResponse);
                    }
                    throw th;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(DirectSendResponse directSendResponse) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(directSendResponse);
        }

        @Override
        public DirectSendResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }
    }
}
