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

public final class DirectPush {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_protocol_protobuf_DirectPushRequest_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_protobuf_DirectPushRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_protocol_protobuf_DirectPushResponse_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_protobuf_DirectPushResponse_fieldAccessorTable;

    private DirectPush() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    static {
        String[] descriptorData = {"\n\u0010directpush.proto\u0012\u0011protocol.protobuf\"\u00e2\u0001\n\u0011DirectPushRequest\u0012\f\n\u0004from\u0018\u0001 \u0001(\t\u0012\u0010\n\bfromName\u0018\u0002 \u0001(\t\u0012\u0012\n\nfromDomain\u0018\u0003 \u0001(\u0005\u0012\u0011\n\tfromAppId\u0018\u0004 \u0001(\t\u0012\f\n\u0004guid\u0018\u0005 \u0001(\t\u0012\u000e\n\u0006chatId\u0018\u0006 \u0001(\u0003\u0012\u000f\n\u0007sceneId\u0018\u0007 \u0001(\t\u0012\f\n\u0004type\u0018\b \u0001(\u0005\u0012\n\n\u0002to\u0018\t \u0001(\t\u0012\u0010\n\btoDomain\u0018\n \u0001(\u0005\u0012\u000f\n\u0007toAppId\u0018\u000b \u0001(\t\u0012\r\n\u0005msgid\u0018\f \u0001(\u0003\u0012\u000b\n\u0003ext\u0018\r \u0001(\t\"#\n\u0012DirectPushResponse\u0012\r\n\u0005msgid\u0018\u0001 \u0001(\u0003B0\n\"com.guazi.gelada.protocol.protobufB\nDirectPushb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                DirectPush.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_protocol_protobuf_DirectPushRequest_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_protocol_protobuf_DirectPushRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_protobuf_DirectPushRequest_descriptor, new String[]{"From", "FromName", "FromDomain", "FromAppId", "Guid", "ChatId", "SceneId", "Type", "To", "ToDomain", "ToAppId", "Msgid", "Ext"});
        internal_static_protocol_protobuf_DirectPushResponse_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        internal_static_protocol_protobuf_DirectPushResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_protobuf_DirectPushResponse_descriptor, new String[]{"Msgid"});
    }

    public interface DirectPushResponseOrBuilder extends MessageOrBuilder {
        long getMsgid();
    }

    public interface DirectPushRequestOrBuilder extends MessageOrBuilder {
        long getChatId();

        String getExt();

        ByteString getExtBytes();

        String getFrom();

        String getFromAppId();

        ByteString getFromAppIdBytes();

        ByteString getFromBytes();

        int getFromDomain();

        String getFromName();

        ByteString getFromNameBytes();

        String getGuid();

        ByteString getGuidBytes();

        long getMsgid();

        String getSceneId();

        ByteString getSceneIdBytes();

        String getTo();

        String getToAppId();

        ByteString getToAppIdBytes();

        ByteString getToBytes();

        int getToDomain();

        int getType();
    }

    public static final class DirectPushRequest extends GeneratedMessageV3 implements DirectPushRequestOrBuilder {
        public static final int CHATID_FIELD_NUMBER = 6;
        private static final DirectPushRequest DEFAULT_INSTANCE = new DirectPushRequest();
        public static final int EXT_FIELD_NUMBER = 13;
        public static final int FROMAPPID_FIELD_NUMBER = 4;
        public static final int FROMDOMAIN_FIELD_NUMBER = 3;
        public static final int FROMNAME_FIELD_NUMBER = 2;
        public static final int FROM_FIELD_NUMBER = 1;
        public static final int GUID_FIELD_NUMBER = 5;
        public static final int MSGID_FIELD_NUMBER = 12;
        private static final Parser<DirectPushRequest> PARSER = new AbstractParser<DirectPushRequest>() {
            @Override
            public DirectPushRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new DirectPushRequest(input, extensionRegistry);
            }
        };
        public static final int SCENEID_FIELD_NUMBER = 7;
        public static final int TOAPPID_FIELD_NUMBER = 11;
        public static final int TODOMAIN_FIELD_NUMBER = 10;
        public static final int TO_FIELD_NUMBER = 9;
        public static final int TYPE_FIELD_NUMBER = 8;
        private static final long serialVersionUID = 0;
        private volatile Object ext_;
        private volatile Object from_;
        private volatile Object fromAppId_;
        private int fromDomain_;
        private volatile Object fromName_;
        private volatile Object guid_;
        private long msgid_;
        private byte memoizedIsInitialized;
        private volatile Object sceneId_;
        private volatile Object to_;
        private volatile Object toAppId_;
        private int toDomain_;
        private long chatId_;
        private int type_;

        private DirectPushRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private DirectPushRequest() {
            this.memoizedIsInitialized = (byte) -1;
            this.from_ = "";
            this.fromName_ = "";
            this.fromAppId_ = "";
            this.guid_ = "";
            this.sceneId_ = "";
            this.to_ = "";
            this.toAppId_ = "";
            this.ext_ = "";
        }

        public static DirectPushRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private DirectPushRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.from_ = input.readStringRequireUtf8();
                                continue;
                            case 18:
                                this.fromName_ = input.readStringRequireUtf8();
                                continue;
                            case 24:
                                this.fromDomain_ = input.readInt32();
                                continue;
                            case 34:
                                this.fromAppId_ = input.readStringRequireUtf8();
                                continue;
                            case 42:
                                this.guid_ = input.readStringRequireUtf8();
                                continue;
                            case 48:
                                this.chatId_ = input.readInt64();
                                continue;
                            case 58:
                                this.sceneId_ = input.readStringRequireUtf8();
                                continue;
                            case 64:
                                this.type_ = input.readInt32();
                                continue;
                            case 74:
                                this.to_ = input.readStringRequireUtf8();
                                continue;
                            case 80:
                                this.toDomain_ = input.readInt32();
                                continue;
                            case 90:
                                this.toAppId_ = input.readStringRequireUtf8();
                                continue;
                            case 96:
                                this.msgid_ = input.readInt64();
                                continue;
                            case 106:
                                this.ext_ = input.readStringRequireUtf8();
                                continue;
                            default:
                                if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    continue;
                                }
                                done = true;
                                continue;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return DirectPush.internal_static_protocol_protobuf_DirectPushRequest_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return DirectPush.internal_static_protocol_protobuf_DirectPushRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(DirectPushRequest.class, Builder.class);
        }

        @Override
        public String getFrom() {
            Object ref = this.from_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.from_ = s;
            return s;
        }

        @Override
        public ByteString getFromBytes() {
            Object ref = this.from_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.from_ = b;
            return b;
        }

        @Override
        public String getFromName() {
            Object ref = this.fromName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.fromName_ = s;
            return s;
        }

        @Override
        public ByteString getFromNameBytes() {
            Object ref = this.fromName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.fromName_ = b;
            return b;
        }

        @Override
        public int getFromDomain() {
            return this.fromDomain_;
        }

        @Override
        public String getFromAppId() {
            Object ref = this.fromAppId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.fromAppId_ = s;
            return s;
        }

        @Override
        public ByteString getFromAppIdBytes() {
            Object ref = this.fromAppId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.fromAppId_ = b;
            return b;
        }

        @Override
        public String getGuid() {
            Object ref = this.guid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.guid_ = s;
            return s;
        }

        @Override
        public ByteString getGuidBytes() {
            Object ref = this.guid_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.guid_ = b;
            return b;
        }

        @Override
        public long getChatId() {
            return this.chatId_;
        }

        @Override
        public String getSceneId() {
            Object ref = this.sceneId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.sceneId_ = s;
            return s;
        }

        @Override
        public ByteString getSceneIdBytes() {
            Object ref = this.sceneId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.sceneId_ = b;
            return b;
        }

        @Override
        public int getType() {
            return this.type_;
        }

        @Override
        public String getTo() {
            Object ref = this.to_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.to_ = s;
            return s;
        }

        @Override
        public ByteString getToBytes() {
            Object ref = this.to_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.to_ = b;
            return b;
        }

        @Override
        public int getToDomain() {
            return this.toDomain_;
        }

        @Override
        public String getToAppId() {
            Object ref = this.toAppId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.toAppId_ = s;
            return s;
        }

        @Override
        public ByteString getToAppIdBytes() {
            Object ref = this.toAppId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.toAppId_ = b;
            return b;
        }

        @Override
        public long getMsgid() {
            return this.msgid_;
        }

        @Override
        public String getExt() {
            Object ref = this.ext_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.ext_ = s;
            return s;
        }

        @Override
        public ByteString getExtBytes() {
            Object ref = this.ext_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.ext_ = b;
            return b;
        }

        @Override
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
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getFromBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.from_);
            }
            if (!getFromNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.fromName_);
            }
            if (this.fromDomain_ != 0) {
                output.writeInt32(3, this.fromDomain_);
            }
            if (!getFromAppIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.fromAppId_);
            }
            if (!getGuidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.guid_);
            }
            if (this.chatId_ != 0) {
                output.writeInt64(6, this.chatId_);
            }
            if (!getSceneIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, this.sceneId_);
            }
            if (this.type_ != 0) {
                output.writeInt32(8, this.type_);
            }
            if (!getToBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, this.to_);
            }
            if (this.toDomain_ != 0) {
                output.writeInt32(10, this.toDomain_);
            }
            if (!getToAppIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 11, this.toAppId_);
            }
            if (this.msgid_ != 0) {
                output.writeInt64(12, this.msgid_);
            }
            if (!getExtBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 13, this.ext_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!getFromBytes().isEmpty()) {
                size2 = GeneratedMessageV3.computeStringSize(1, this.from_);
            }
            if (!getFromNameBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(2, this.fromName_);
            }
            if (this.fromDomain_ != 0) {
                size2 += CodedOutputStream.computeInt32Size(3, this.fromDomain_);
            }
            if (!getFromAppIdBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(4, this.fromAppId_);
            }
            if (!getGuidBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(5, this.guid_);
            }
            if (this.chatId_ != 0) {
                size2 += CodedOutputStream.computeInt64Size(6, this.chatId_);
            }
            if (!getSceneIdBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(7, this.sceneId_);
            }
            if (this.type_ != 0) {
                size2 += CodedOutputStream.computeInt32Size(8, this.type_);
            }
            if (!getToBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(9, this.to_);
            }
            if (this.toDomain_ != 0) {
                size2 += CodedOutputStream.computeInt32Size(10, this.toDomain_);
            }
            if (!getToAppIdBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(11, this.toAppId_);
            }
            if (this.msgid_ != 0) {
                size2 += CodedOutputStream.computeInt64Size(12, this.msgid_);
            }
            if (!getExtBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(13, this.ext_);
            }
            size2 += this.unknownFields.getSerializedSize();
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DirectPushRequest)) {
                return super.equals(obj);
            }
            DirectPushRequest other = (DirectPushRequest) obj;
            return getFrom().equals(other.getFrom())
                    && getFromName().equals(other.getFromName())
                    && getFromDomain() == other.getFromDomain()
                    && getFromAppId().equals(other.getFromAppId())
                    && getGuid().equals(other.getGuid())
                    && getChatId() == other.getChatId()
                    && getSceneId().equals(other.getSceneId())
                    && getType() == other.getType()
                    && getTo().equals(other.getTo())
                    && getToDomain() == other.getToDomain()
                    && getToAppId().equals(other.getToAppId())
                    && getMsgid() == other.getMsgid()
                    && getExt().equals(other.getExt())
                    && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = (41 * 19) + getDescriptor().hashCode();
            hash = (hash * 37) + FROM_FIELD_NUMBER;
            hash = (hash * 53) + getFrom().hashCode();
            hash = (hash * 37) + FROMNAME_FIELD_NUMBER;
            hash = (hash * 53) + getFromName().hashCode();
            hash = (hash * 37) + FROMDOMAIN_FIELD_NUMBER;
            hash = (hash * 53) + getFromDomain();
            hash = (hash * 37) + FROMAPPID_FIELD_NUMBER;
            hash = (hash * 53) + getFromAppId().hashCode();
            hash = (hash * 37) + GUID_FIELD_NUMBER;
            hash = (hash * 53) + getGuid().hashCode();
            hash = (hash * 37) + CHATID_FIELD_NUMBER;
            hash = (hash * 53) + Internal.hashLong(getChatId());
            hash = (hash * 37) + SCENEID_FIELD_NUMBER;
            hash = (hash * 53) + getSceneId().hashCode();
            hash = (hash * 37) + TYPE_FIELD_NUMBER;
            hash = (hash * 53) + getType();
            hash = (hash * 37) + TO_FIELD_NUMBER;
            hash = (hash * 53) + getTo().hashCode();
            hash = (hash * 37) + TODOMAIN_FIELD_NUMBER;
            hash = (hash * 53) + getToDomain();
            hash = (hash * 37) + TOAPPID_FIELD_NUMBER;
            hash = (hash * 53) + getToAppId().hashCode();
            hash = (hash * 37) + MSGID_FIELD_NUMBER;
            hash = (hash * 53) + Internal.hashLong(getMsgid());
            hash = (hash * 37) + EXT_FIELD_NUMBER;
            hash = (hash * 53) + getExt().hashCode();
            hash = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DirectPushRequestOrBuilder {
            private long chatId_;
            private Object ext_;
            private Object from_;
            private Object fromAppId_;
            private int fromDomain_;
            private Object fromName_;
            private Object guid_;
            private long msgid_;
            private Object sceneId_;
            private Object to_;
            private Object toAppId_;
            private int toDomain_;
            private int type_;

            public static final Descriptors.Descriptor getDescriptor() {
                return DirectPush.internal_static_protocol_protobuf_DirectPushRequest_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return DirectPush.internal_static_protocol_protobuf_DirectPushRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(DirectPushRequest.class, Builder.class);
            }

            @Override
            public long getChatId() {
                return this.chatId_;
            }

            public Builder setChatId(long value) {
                this.chatId_ = value;
                onChanged();
                return this;
            }

            public Builder clearChatId() {
                this.chatId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getExt() {
                Object ref = this.ext_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.ext_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getExtBytes() {
                Object ref = this.ext_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.ext_ = b;
                return b;
            }

            public Builder setExt(String value) {
                if (value != null) {
                    this.ext_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearExt() {
                this.ext_ = DirectPushRequest.getDefaultInstance().getExt();
                onChanged();
                return this;
            }

            public Builder setExtBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.ext_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getFrom() {
                Object ref = this.from_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.from_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getFromBytes() {
                Object ref = this.from_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.from_ = b;
                return b;
            }

            public Builder setFrom(String value) {
                if (value != null) {
                    this.from_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearFrom() {
                this.from_ = DirectPushRequest.getDefaultInstance().getFrom();
                onChanged();
                return this;
            }

            public Builder setFromBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.from_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getFromName() {
                Object ref = this.fromName_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.fromName_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getFromNameBytes() {
                Object ref = this.fromName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.fromName_ = b;
                return b;
            }

            public Builder setFromName(String value) {
                if (value != null) {
                    this.fromName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearFromName() {
                this.fromName_ = DirectPushRequest.getDefaultInstance().getFromName();
                onChanged();
                return this;
            }

            public Builder setFromNameBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.fromName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public int getFromDomain() {
                return this.fromDomain_;
            }

            public Builder setFromDomain(int value) {
                this.fromDomain_ = value;
                onChanged();
                return this;
            }

            public Builder clearFromDomain() {
                this.fromDomain_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getFromAppId() {
                Object ref = this.fromAppId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.fromAppId_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getFromAppIdBytes() {
                Object ref = this.fromAppId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.fromAppId_ = b;
                return b;
            }

            public Builder setFromAppId(String value) {
                if (value != null) {
                    this.fromAppId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearFromAppId() {
                this.fromAppId_ = DirectPushRequest.getDefaultInstance().getFromAppId();
                onChanged();
                return this;
            }

            public Builder setFromAppIdBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.fromAppId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getGuid() {
                Object ref = this.guid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.guid_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getGuidBytes() {
                Object ref = this.guid_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.guid_ = b;
                return b;
            }

            public Builder setGuid(String value) {
                if (value != null) {
                    this.guid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearGuid() {
                this.guid_ = DirectPushRequest.getDefaultInstance().getGuid();
                onChanged();
                return this;
            }

            public Builder setGuidBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.guid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getSceneId() {
                Object ref = this.sceneId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.sceneId_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getSceneIdBytes() {
                Object ref = this.sceneId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.sceneId_ = b;
                return b;
            }

            public Builder setSceneId(String value) {
                if (value != null) {
                    this.sceneId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearSceneId() {
                this.sceneId_ = DirectPushRequest.getDefaultInstance().getSceneId();
                onChanged();
                return this;
            }

            public Builder setSceneIdBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.sceneId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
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

            @Override
            public String getTo() {
                Object ref = this.to_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.to_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getToBytes() {
                Object ref = this.to_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.to_ = b;
                return b;
            }

            public Builder setTo(String value) {
                if (value != null) {
                    this.to_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearTo() {
                this.to_ = DirectPushRequest.getDefaultInstance().getTo();
                onChanged();
                return this;
            }

            public Builder setToBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.to_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public int getToDomain() {
                return this.toDomain_;
            }

            public Builder setToDomain(int value) {
                this.toDomain_ = value;
                onChanged();
                return this;
            }

            public Builder clearToDomain() {
                this.toDomain_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getToAppId() {
                Object ref = this.toAppId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.toAppId_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getToAppIdBytes() {
                Object ref = this.toAppId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.toAppId_ = b;
                return b;
            }

            public Builder setToAppId(String value) {
                if (value != null) {
                    this.toAppId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearToAppId() {
                this.toAppId_ = DirectPushRequest.getDefaultInstance().getToAppId();
                onChanged();
                return this;
            }

            public Builder setToAppIdBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.toAppId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public long getMsgid() {
                return this.msgid_;
            }

            public Builder setMsgid(long value) {
                this.msgid_ = value;
                onChanged();
                return this;
            }

            public Builder clearMsgid() {
                this.msgid_ = 0;
                onChanged();
                return this;
            }

            private Builder() {
                this.from_ = "";
                this.fromName_ = "";
                this.fromAppId_ = "";
                this.guid_ = "";
                this.sceneId_ = "";
                this.to_ = "";
                this.toAppId_ = "";
                this.ext_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.from_ = "";
                this.fromName_ = "";
                this.fromAppId_ = "";
                this.guid_ = "";
                this.sceneId_ = "";
                this.to_ = "";
                this.toAppId_ = "";
                this.ext_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // No nested message fields, so there are no field builders to create.
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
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
                this.msgid_ = 0;
                this.ext_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return DirectPush.internal_static_protocol_protobuf_DirectPushRequest_descriptor;
            }

            @Override
            public DirectPushRequest getDefaultInstanceForType() {
                return DirectPushRequest.getDefaultInstance();
            }

            @Override
            public DirectPushRequest build() {
                DirectPushRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public DirectPushRequest buildPartial() {
                DirectPushRequest result = new DirectPushRequest(this);
                result.from_ = this.from_;
                result.fromName_ = this.fromName_;
                result.fromDomain_ = this.fromDomain_;
                result.fromAppId_ = this.fromAppId_;
                result.guid_ = this.guid_;
                result.chatId_ = this.chatId_;
                result.sceneId_ = this.sceneId_;
                result.type_ = this.type_;
                result.to_ = this.to_;
                result.toDomain_ = this.toDomain_;
                result.toAppId_ = this.toAppId_;
                result.msgid_ = this.msgid_;
                result.ext_ = this.ext_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof DirectPushRequest) {
                    return mergeFrom((DirectPushRequest) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(DirectPushRequest other) {
                if (other == DirectPushRequest.getDefaultInstance()) {
                    return this;
                }
                if (!other.getFrom().isEmpty()) {
                    this.from_ = other.from_;
                    onChanged();
                }
                if (!other.getFromName().isEmpty()) {
                    this.fromName_ = other.fromName_;
                    onChanged();
                }
                if (other.getFromDomain() != 0) {
                    setFromDomain(other.getFromDomain());
                }
                if (!other.getFromAppId().isEmpty()) {
                    this.fromAppId_ = other.fromAppId_;
                    onChanged();
                }
                if (!other.getGuid().isEmpty()) {
                    this.guid_ = other.guid_;
                    onChanged();
                }
                if (other.getChatId() != 0) {
                    setChatId(other.getChatId());
                }
                if (!other.getSceneId().isEmpty()) {
                    this.sceneId_ = other.sceneId_;
                    onChanged();
                }
                if (other.getType() != 0) {
                    setType(other.getType());
                }
                if (!other.getTo().isEmpty()) {
                    this.to_ = other.to_;
                    onChanged();
                }
                if (other.getToDomain() != 0) {
                    setToDomain(other.getToDomain());
                }
                if (!other.getToAppId().isEmpty()) {
                    this.toAppId_ = other.toAppId_;
                    onChanged();
                }
                if (other.getMsgid() != 0) {
                    setMsgid(other.getMsgid());
                }
                if (!other.getExt().isEmpty()) {
                    this.ext_ = other.ext_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                DirectPushRequest parsedMessage;
                DirectPushRequest partialMessage = null;
                try {
                    try {
                        parsedMessage = (DirectPushRequest) DirectPushRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        partialMessage = (DirectPushRequest) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (partialMessage != null) {
                        mergeFrom(partialMessage);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public static DirectPushRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DirectPushRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DirectPushRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DirectPushRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DirectPushRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DirectPushRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DirectPushRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DirectPushRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static DirectPushRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static DirectPushRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static DirectPushRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DirectPushRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DirectPushRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public DirectPushRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DirectPushRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<DirectPushRequest> getParserForType() {
            return PARSER;
        }
    }

    public static final class DirectPushResponse extends GeneratedMessageV3 implements DirectPushResponseOrBuilder {
        private static final DirectPushResponse DEFAULT_INSTANCE = new DirectPushResponse();
        public static final int MSGID_FIELD_NUMBER = 1;
        private static final Parser<DirectPushResponse> PARSER = new AbstractParser<DirectPushResponse>() {
            @Override
            public DirectPushResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new DirectPushResponse(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private long msgid_;
        private byte memoizedIsInitialized;

        private DirectPushResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private DirectPushResponse() {
            this.memoizedIsInitialized = (byte) -1;
        }

        public static DirectPushResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private DirectPushResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.msgid_ = input.readInt64();
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return DirectPush.internal_static_protocol_protobuf_DirectPushResponse_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return DirectPush.internal_static_protocol_protobuf_DirectPushResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(DirectPushResponse.class, Builder.class);
        }

        @Override
        public long getMsgid() {
            return this.msgid_;
        }

        @Override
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
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.msgid_ != 0) {
                output.writeInt64(1, this.msgid_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.msgid_ != 0) {
                size2 = CodedOutputStream.computeInt64Size(1, this.msgid_);
            }
            size2 += this.unknownFields.getSerializedSize();
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DirectPushResponse)) {
                return super.equals(obj);
            }
            DirectPushResponse other = (DirectPushResponse) obj;
            return getMsgid() == other.getMsgid()
                    && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = (41 * 19) + getDescriptor().hashCode();
            hash = (hash * 37) + MSGID_FIELD_NUMBER;
            hash = (hash * 53) + Internal.hashLong(getMsgid());
            hash = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DirectPushResponseOrBuilder {
            private long msgid_;

            public static final Descriptors.Descriptor getDescriptor() {
                return DirectPush.internal_static_protocol_protobuf_DirectPushResponse_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return DirectPush.internal_static_protocol_protobuf_DirectPushResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(DirectPushResponse.class, Builder.class);
            }

            @Override
            public long getMsgid() {
                return this.msgid_;
            }

            public Builder setMsgid(long value) {
                this.msgid_ = value;
                onChanged();
                return this;
            }

            public Builder clearMsgid() {
                this.msgid_ = 0;
                onChanged();
                return this;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // No nested message fields, so there are no field builders to create.
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.msgid_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return DirectPush.internal_static_protocol_protobuf_DirectPushResponse_descriptor;
            }

            @Override
            public DirectPushResponse getDefaultInstanceForType() {
                return DirectPushResponse.getDefaultInstance();
            }

            @Override
            public DirectPushResponse build() {
                DirectPushResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public DirectPushResponse buildPartial() {
                DirectPushResponse result = new DirectPushResponse(this);
                result.msgid_ = this.msgid_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof DirectPushResponse) {
                    return mergeFrom((DirectPushResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(DirectPushResponse other) {
                if (other == DirectPushResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.getMsgid() != 0) {
                    setMsgid(other.getMsgid());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                DirectPushResponse parsedMessage;
                DirectPushResponse partialMessage = null;
                try {
                    try {
                        parsedMessage = (DirectPushResponse) DirectPushResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        partialMessage = (DirectPushResponse) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (partialMessage != null) {
                        mergeFrom(partialMessage);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public static DirectPushResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DirectPushResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DirectPushResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DirectPushResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DirectPushResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DirectPushResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DirectPushResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DirectPushResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static DirectPushResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static DirectPushResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static DirectPushResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DirectPushResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DirectPushResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public DirectPushResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DirectPushResponse> parser() {
            return PARSER;
        }

        @Override
        public Parser<DirectPushResponse> getParserForType() {
            return PARSER;
        }
    }
}
