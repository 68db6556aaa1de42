package com.cylavik.gelada.protocol.protobuf;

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
import com.google.protobuf.RepeatedFieldBuilderV3;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class PullHistory {
    private static final Descriptors.Descriptor internal_static_protocol_protobuf_KFPullHistoryMsg_descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_protocol_protobuf_KFPullHistoryMsg_fieldAccessorTable;

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    private static final Descriptors.Descriptor internal_static_protocol_protobuf_KFPullHistoryRequest_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_protocol_protobuf_KFPullHistoryRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_protocol_protobuf_KFPullHistoryResponse_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_protocol_protobuf_KFPullHistoryResponse_fieldAccessorTable;

    private static Descriptors.FileDescriptor descriptor;

    // Builds the file descriptor from the serialized kfhistory.proto definition.
    static {
        String[] descriptorData = {"\n\u000fkfhistory.proto\u0012\u0011protocol.protobuf\"\u00b4\u0001\n\u0014KFPullHistoryRequest\u0012\u000b\n\u0003uid\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006domain\u0018\u0002 \u0001(\u0005\u0012\u000e\n\u0006chatId\u0018\u0003 \u0001(\u0003\u0012\r\n\u0005appId\u0018\u0004 \u0001(\t\u0012\u000f\n\u0007sceneId\u0018\u0005 \u0001(\t\u0012\u0012\n\nclientType\u0018\u0006 \u0001(\u0005\u0012\u000e\n\u0006offset\u0018\u0007 \u0001(\u0003\u0012\r\n\u0005limit\u0018\b \u0001(\u0005\u0012\r\n\u0005logId\u0018\t \u0001(\t\u0012\r\n\u0005extra\u0018\n \u0001(\t\"\u00f9\u0001\n\u0010KFPullHistoryMsg\u0012\f\n\u0004from\u0018\u0001 \u0001(\t\u0012\u0010\n\bfromName\u0018\u0002 \u0001(\t\u0012\u0012\n\nfromDomain\u0018\u0003 \u0001(\u0005\u0012\u000e\n\u0006chatId\u0018\u0004 \u0001(\u0003\u0012\u000f\n\u0007content\u0018\u0005 \u0001(\t\u0012\r\n\u0005msgid\u0018\u0006 \u0001(\u0003\u0012\u0010\n\bsequence\u0018\u0007 \u0001(\u0005\u0012\r\n\u0005cmdId\u0018\b \u0001(\u0005\u0012\u0010\n\bsendTime\u0018\t \u0001(\u0003\u0012\f\n\u0004type\u0018\n \u0001(\u0005\u0012\r\n\u0005appId\u0018\u000b \u0001(\t\u0012\u000f\n\u0007sceneId\u0018\f \u0001(\t\u0012\r\n\u0005extra\u0018\r \u0001(\t\u0012\u0011\n\tmsgStatus\u0018\u000e \u0001(\u0005\"t\n\u0015KFPullHistoryResponse\u00120\n\u0003msg\u0018\u0001 \u0003(\u000b2#.protocol.protobuf.KFPullHistoryMsg\u0012\u000e\n\u0006status\u0018\u0002 \u0001(\u0005\"\u0019\n\u0006Status\u0012\u0006\n\u0002OK\u0010\0\u0012\u0007\n\u0003ERR\u0010\u0001B1\n\"com.guazi.gelada.protocol.protobufB\u000bPullHistoryb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_protocol_protobuf_KFPullHistoryRequest_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_protocol_protobuf_KFPullHistoryRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_protocol_protobuf_KFPullHistoryRequest_descriptor,
                new String[]{"Uid", "Domain", "ChatId", "AppId", "SceneId", "ClientType", "Offset", "Limit", "LogId",
                        "Extra"});
        internal_static_protocol_protobuf_KFPullHistoryMsg_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_protocol_protobuf_KFPullHistoryMsg_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_protocol_protobuf_KFPullHistoryMsg_descriptor,
                new String[]{"From", "FromName", "FromDomain", "ChatId", "Content", "Msgid", "Sequence", "CmdId",
                        "SendTime", "Type", "AppId", "SceneId", "Extra", "MsgStatus"});
        internal_static_protocol_protobuf_KFPullHistoryResponse_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_protocol_protobuf_KFPullHistoryResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_protocol_protobuf_KFPullHistoryResponse_descriptor,
                new String[]{"Msg", "Status"});
    }

    private PullHistory() {
    }

    public static final class KFPullHistoryMsg extends GeneratedMessageV3 implements KFPullHistoryMsgOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return PullHistory.internal_static_protocol_protobuf_KFPullHistoryMsg_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PullHistory.internal_static_protocol_protobuf_KFPullHistoryMsg_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PullHistory.KFPullHistoryMsg.class, PullHistory.KFPullHistoryMsg.Builder.class);
        }

        public static final int FROM_FIELD_NUMBER = 1;

        private volatile java.lang.Object from_;


        public String getFrom() {
            java.lang.Object ref = from_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                from_ = s;
                return s;
            }
        }



        public ByteString getFromBytes() {
            Object ref = from_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
                from_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }


        public static final int FROMNAME_FIELD_NUMBER = 2;


        private volatile java.lang.Object fromName_;

        public String getFromName() {
            Object ref = fromName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                fromName_ = s;
                return s;
            }
        }


        public ByteString getFromNameBytes() {
            Object ref = fromName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                fromName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }


        public static final int FROMDOMAIN_FIELD_NUMBER = 3;


        private int fromDomain_;


        public int getFromDomain() {
            return this.fromDomain_;
        }

        public static final int CHATID_FIELD_NUMBER = 4;

        private long chatId_;



        public long getChatId() {
            return chatId_;
        }

        public static final int CONTENT_FIELD_NUMBER = 5;


        private volatile Object content_;


        public String getContent() {
            Object ref = content_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                content_ = s;
                return s;
            }
        }


        public ByteString getContentBytes() {
            Object ref = content_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                content_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int MSGID_FIELD_NUMBER = 6;

        private long msgid_;


        public long getMsgid() {
            return msgid_;
        }

        public static final int SEQUENCE_FIELD_NUMBER = 7;


        private int sequence_;


        public int getSequence() {
            return this.sequence_;
        }

        public static final int CMDID_FIELD_NUMBER = 8;


        private int cmdId_;

        public int getCmdId() {
            return this.cmdId_;
        }


        public static final int SENDTIME_FIELD_NUMBER = 9;


        private long sendTime_;


        public long getSendTime() {
            return this.sendTime_;
        }

        public static final int TYPE_FIELD_NUMBER = 10;


        private int type_;


        public int getType() {
            return this.type_;
        }

        public static final int APPID_FIELD_NUMBER = 11;


        private volatile Object appId_;


        public String getAppId() {
            Object ref = appId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                appId_ = s;
                return s;
            }
        }


        public ByteString getAppIdBytes() {
            Object ref = appId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                appId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SCENEID_FIELD_NUMBER = 12;

        private volatile Object sceneId_;


        public String getSceneId() {
            Object ref = sceneId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                sceneId_ = s;
                return s;
            }
        }


        public ByteString getSceneIdBytes() {
            Object ref = sceneId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                sceneId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int EXTRA_FIELD_NUMBER = 13;


        private volatile Object extra_;


        public String getExtra() {
            Object ref = extra_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                extra_ = s;
                return s;
            }
        }


        public ByteString getExtraBytes() {
            Object ref = extra_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                extra_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int MSGSTATUS_FIELD_NUMBER = 14;


        private int msgStatus_;


        public int getMsgStatus() {
            return this.msgStatus_;
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getFromBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, from_);
            }
            if (!getFromNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, fromName_);
            }
            if (fromDomain_ != 0) {
                output.writeInt32(3, fromDomain_);
            }
            if (chatId_ != 0L) {
                output.writeInt64(4, chatId_);
            }
            if (!getContentBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, content_);
            }
            if (msgid_ != 0L) {
                output.writeInt64(6, msgid_);
            }
            if (sequence_ != 0) {
                output.writeInt32(7, sequence_);
            }
            if (cmdId_ != 0) {
                output.writeInt32(8, cmdId_);
            }
            if (sendTime_ != 0L) {
                output.writeInt64(9, sendTime_);
            }
            if (type_ != 0) {
                output.writeInt32(10, type_);
            }
            if (!getAppIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 11, appId_);
            }
            if (!getSceneIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 12, sceneId_);
            }
            if (!getExtraBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 13, extra_);
            }
            if (msgStatus_ != 0) {
                output.writeInt32(14, msgStatus_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getFromBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, from_);
            }
            if (!getFromNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, fromName_);
            }
            if (fromDomain_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, fromDomain_);
            }
            if (chatId_ != 0L) {
                size += CodedOutputStream.computeInt64Size(4, chatId_);
            }
            if (!getContentBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, content_);
            }
            if (msgid_ != 0L) {
                size += CodedOutputStream.computeInt64Size(6, msgid_);
            }
            if (sequence_ != 0) {
                size += CodedOutputStream.computeInt32Size(7, sequence_);
            }
            if (cmdId_ != 0) {
                size += CodedOutputStream.computeInt32Size(8, cmdId_);
            }
            if (sendTime_ != 0L) {
                size += CodedOutputStream.computeInt64Size(9, sendTime_);
            }
            if (type_ != 0) {
                size += CodedOutputStream.computeInt32Size(10, type_);
            }
            if (!getAppIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(11, appId_);
            }
            if (!getSceneIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(12, sceneId_);
            }
            if (!getExtraBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(13, extra_);
            }
            if (msgStatus_ != 0) {
                size += CodedOutputStream.computeInt32Size(14, msgStatus_);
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
            if (!(obj instanceof PullHistory.KFPullHistoryMsg)) {
                return super.equals(obj);
            }
            PullHistory.KFPullHistoryMsg other = (PullHistory.KFPullHistoryMsg) obj;

            if (!getFrom()
                    .equals(other.getFrom())) {
                return false;
            }
            if (!getFromName()
                    .equals(other.getFromName())) {
                return false;
            }
            if (getFromDomain()
                    != other.getFromDomain()) {
                return false;
            }
            if (getChatId()
                    != other.getChatId()) {
                return false;
            }
            if (!getContent()
                    .equals(other.getContent())) {
                return false;
            }
            if (getMsgid()
                    != other.getMsgid()) {
                return false;
            }
            if (getSequence()
                    != other.getSequence()) {
                return false;
            }
            if (getCmdId()
                    != other.getCmdId()) {
                return false;
            }
            if (getSendTime()
                    != other.getSendTime()) {
                return false;
            }
            if (getType()
                    != other.getType()) {
                return false;
            }
            if (!getAppId()
                    .equals(other.getAppId())) {
                return false;
            }
            if (!getSceneId()
                    .equals(other.getSceneId())) {
                return false;
            }
            if (!getExtra()
                    .equals(other.getExtra())) {
                return false;
            }
            if (getMsgStatus()
                    != other.getMsgStatus()) {
                return false;
            }
            if (!unknownFields
                    .equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = 19 * hash + getDescriptor()
                    .hashCode();
            hash = 37 * hash + FROM_FIELD_NUMBER;
            hash = 53 * hash + getFrom()
                    .hashCode();
            hash = 37 * hash + FROMNAME_FIELD_NUMBER;
            hash = 53 * hash + getFromName()
                    .hashCode();
            hash = 37 * hash + FROMDOMAIN_FIELD_NUMBER;
            hash = 53 * hash + getFromDomain();
            hash = 37 * hash + CHATID_FIELD_NUMBER;
            hash = 53 * hash + Internal.hashLong(
                    getChatId());
            hash = 37 * hash + CONTENT_FIELD_NUMBER;
            hash = 53 * hash + getContent()
                    .hashCode();
            hash = 37 * hash + MSGID_FIELD_NUMBER;
            hash = 53 * hash + Internal.hashLong(
                    getMsgid());
            hash = 37 * hash + SEQUENCE_FIELD_NUMBER;
            hash = 53 * hash + getSequence();
            hash = 37 * hash + CMDID_FIELD_NUMBER;
            hash = 53 * hash + getCmdId();
            hash = 37 * hash + SENDTIME_FIELD_NUMBER;
            hash = 53 * hash + Internal.hashLong(
                    getSendTime());
            hash = 37 * hash + TYPE_FIELD_NUMBER;
            hash = 53 * hash + getType();
            hash = 37 * hash + APPID_FIELD_NUMBER;
            hash = 53 * hash + getAppId()
                    .hashCode();
            hash = 37 * hash + SCENEID_FIELD_NUMBER;
            hash = 53 * hash + getSceneId()
                    .hashCode();
            hash = 37 * hash + EXTRA_FIELD_NUMBER;
            hash = 53 * hash + getExtra()
                    .hashCode();
            hash = 37 * hash + MSGSTATUS_FIELD_NUMBER;
            hash = 53 * hash + getMsgStatus();
            hash = 29 * hash + unknownFields
                    .hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static KFPullHistoryMsg parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static KFPullHistoryMsg parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static KFPullHistoryMsg parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static KFPullHistoryMsg parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static KFPullHistoryMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static KFPullHistoryMsg parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static KFPullHistoryMsg parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static KFPullHistoryMsg parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static KFPullHistoryMsg parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }


        public static KFPullHistoryMsg parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static KFPullHistoryMsg parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static KFPullHistoryMsg parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public PullHistory.KFPullHistoryMsg.Builder newBuilderForType() {
            return newBuilder();
        }

        public static PullHistory.KFPullHistoryMsg.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static PullHistory.KFPullHistoryMsg.Builder newBuilder(PullHistory.KFPullHistoryMsg prototype) {
            return DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        @Override
        public PullHistory.KFPullHistoryMsg.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new PullHistory.KFPullHistoryMsg.Builder() : new PullHistory.KFPullHistoryMsg.Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            PullHistory.KFPullHistoryMsg.Builder builder = new PullHistory.KFPullHistoryMsg.Builder(parent);
            return builder;
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder<PullHistory.KFPullHistoryMsg.Builder> implements PullHistory.KFPullHistoryMsgOrBuilder {

            public static final Descriptors.Descriptor getDescriptor() {
                return PullHistory.internal_static_protocol_protobuf_KFPullHistoryMsg_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_protocol_protobuf_KFPullHistoryMsg_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PullHistory.KFPullHistoryMsg.class,
                                PullHistory.KFPullHistoryMsg.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                from_ = "";

                fromName_ = "";

                fromDomain_ = 0;

                chatId_ = 0L;

                content_ = "";

                msgid_ = 0L;

                sequence_ = 0;

                cmdId_ = 0;

                sendTime_ = 0L;

                type_ = 0;

                appId_ = "";

                sceneId_ = "";

                extra_ = "";

                msgStatus_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PullHistory.internal_static_protocol_protobuf_KFPullHistoryMsg_descriptor;
            }

            @Override
            public PullHistory.KFPullHistoryMsg getDefaultInstanceForType() {
                return PullHistory.KFPullHistoryMsg.getDefaultInstance();
            }

            @Override
            public PullHistory.KFPullHistoryMsg build() {
                PullHistory.KFPullHistoryMsg result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PullHistory.KFPullHistoryMsg buildPartial() {
                PullHistory.KFPullHistoryMsg result = new PullHistory.KFPullHistoryMsg(this);
                result.from_ = from_;
                result.fromName_ = fromName_;
                result.fromDomain_ = fromDomain_;
                result.chatId_ = chatId_;
                result.content_ = content_;
                result.msgid_ = msgid_;
                result.sequence_ = sequence_;
                result.cmdId_ = cmdId_;
                result.sendTime_ = sendTime_;
                result.type_ = type_;
                result.appId_ = appId_;
                result.sceneId_ = sceneId_;
                result.extra_ = extra_;
                result.msgStatus_ = msgStatus_;
                onBuilt();
                return result;
            }

            @Override
            public PullHistory.KFPullHistoryMsg.Builder clone() {
                return super.clone();
            }

            @Override
            public PullHistory.KFPullHistoryMsg.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public PullHistory.KFPullHistoryMsg.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public PullHistory.KFPullHistoryMsg.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public PullHistory.KFPullHistoryMsg.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public PullHistory.KFPullHistoryMsg.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public PullHistory.KFPullHistoryMsg.Builder mergeFrom(Message other) {
                if (other instanceof PullHistory.KFPullHistoryMsg) {
                    return mergeFrom((PullHistory.KFPullHistoryMsg) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public PullHistory.KFPullHistoryMsg.Builder mergeFrom(PullHistory.KFPullHistoryMsg other) {
                if (other == PullHistory.KFPullHistoryMsg.getDefaultInstance()) {
                    return this;
                }
                if (!other.getFrom()
                        .isEmpty()) {
                    from_ = other.from_;
                    onChanged();
                }
                if (!other.getFromName()
                        .isEmpty()) {
                    fromName_ = other.fromName_;
                    onChanged();
                }
                if (other.getFromDomain() != 0) {
                    setFromDomain(other.getFromDomain());
                }
                if (other.getChatId() != 0L) {
                    setChatId(other.getChatId());
                }
                if (!other.getContent()
                        .isEmpty()) {
                    content_ = other.content_;
                    onChanged();
                }
                if (other.getMsgid() != 0L) {
                    setMsgid(other.getMsgid());
                }
                if (other.getSequence() != 0) {
                    setSequence(other.getSequence());
                }
                if (other.getCmdId() != 0) {
                    setCmdId(other.getCmdId());
                }
                if (other.getSendTime() != 0L) {
                    setSendTime(other.getSendTime());
                }
                if (other.getType() != 0) {
                    setType(other.getType());
                }
                if (!other.getAppId()
                        .isEmpty()) {
                    appId_ = other.appId_;
                    onChanged();
                }
                if (!other.getSceneId()
                        .isEmpty()) {
                    sceneId_ = other.sceneId_;
                    onChanged();
                }
                if (!other.getExtra()
                        .isEmpty()) {
                    extra_ = other.extra_;
                    onChanged();
                }
                if (other.getMsgStatus() != 0) {
                    setMsgStatus(other.getMsgStatus());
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
            public PullHistory.KFPullHistoryMsg.Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PullHistory.KFPullHistoryMsg parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PullHistory.KFPullHistoryMsg) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private java.lang.Object from_ = "";


            public String getFrom() {
                Object ref = from_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    from_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            public ByteString getFromBytes() {
                Object ref = from_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    from_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }


            public PullHistory.KFPullHistoryMsg.Builder setFrom(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                from_ = value;
                onChanged();
                return this;
            }


            public Builder clearFrom() {

                from_ = getDefaultInstance().getFrom();
                onChanged();
                return this;
            }


            public PullHistory.KFPullHistoryMsg.Builder setFromBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                from_ = value;
                onChanged();
                return this;
            }

            private java.lang.Object fromName_ = "";


            public String getFromName() {
                Object ref = fromName_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    fromName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            public ByteString getFromNameBytes() {
                Object ref = fromName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    fromName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }


            public PullHistory.KFPullHistoryMsg.Builder setFromName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                fromName_ = value;
                onChanged();
                return this;
            }


            public PullHistory.KFPullHistoryMsg.Builder clearFromName() {

                fromName_ = getDefaultInstance().getFromName();
                onChanged();
                return this;
            }


            public PullHistory.KFPullHistoryMsg.Builder setFromNameBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                fromName_ = value;
                onChanged();
                return this;
            }

            private int fromDomain_;


            public int getFromDomain() {
                return this.fromDomain_;
            }


            public PullHistory.KFPullHistoryMsg.Builder setFromDomain(int value) {

                fromDomain_ = value;
                onChanged();
                return this;
            }


            public PullHistory.KFPullHistoryMsg.Builder clearFromDomain() {

                fromDomain_ = 0;
                onChanged();
                return this;
            }

            private long chatId_;


            public long getChatId() {
                return chatId_;
            }


            public PullHistory.KFPullHistoryMsg.Builder setChatId(long value) {

                chatId_ = value;
                onChanged();
                return this;
            }


            public PullHistory.KFPullHistoryMsg.Builder clearChatId() {

                chatId_ = 0L;
                onChanged();
                return this;
            }

            private java.lang.Object content_ = "";


            public String getContent() {
                Object ref = content_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    content_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            public ByteString getContentBytes() {
                Object ref = content_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    content_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }


            public PullHistory.KFPullHistoryMsg.Builder setContent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                content_ = value;
                onChanged();
                return this;
            }


            public PullHistory.KFPullHistoryMsg.Builder clearContent() {

                content_ = getDefaultInstance().getContent();
                onChanged();
                return this;
            }


            public PullHistory.KFPullHistoryMsg.Builder setContentBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                content_ = value;
                onChanged();
                return this;
            }

            private long msgid_;


            public long getMsgid() {
                return msgid_;
            }


            public PullHistory.KFPullHistoryMsg.Builder setMsgid(long value) {

                msgid_ = value;
                onChanged();
                return this;
            }


            public PullHistory.KFPullHistoryMsg.Builder clearMsgid() {

                msgid_ = 0L;
                onChanged();
                return this;
            }

            private int sequence_;


            public int getSequence() {
                return this.sequence_;
            }


            public PullHistory.KFPullHistoryMsg.Builder setSequence(int value) {

                sequence_ = value;
                onChanged();
                return this;
            }


            public PullHistory.KFPullHistoryMsg.Builder clearSequence() {

                sequence_ = 0;
                onChanged();
                return this;
            }

            private int cmdId_;


            public int getCmdId() {
                return this.cmdId_;
            }


            public PullHistory.KFPullHistoryMsg.Builder setCmdId(int value) {

                cmdId_ = value;
                onChanged();
                return this;
            }


            public PullHistory.KFPullHistoryMsg.Builder clearCmdId() {

                cmdId_ = 0;
                onChanged();
                return this;
            }

            private long sendTime_;


            public long getSendTime() {
                return this.sendTime_;
            }


            public PullHistory.KFPullHistoryMsg.Builder setSendTime(long value) {

                sendTime_ = value;
                onChanged();
                return this;
            }


            public PullHistory.KFPullHistoryMsg.Builder clearSendTime() {

                sendTime_ = 0L;
                onChanged();
                return this;
            }

            private int type_;


            public int getType() {
                return this.type_;
            }


            public PullHistory.KFPullHistoryMsg.Builder setType(int value) {

                type_ = value;
                onChanged();
                return this;
            }


            public PullHistory.KFPullHistoryMsg.Builder clearType() {

                type_ = 0;
                onChanged();
                return this;
            }

            private java.lang.Object appId_ = "";


            public String getAppId() {
                Object ref = appId_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    appId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            public ByteString getAppIdBytes() {
                Object ref = appId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    appId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }


            public PullHistory.KFPullHistoryMsg.Builder setAppId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                appId_ = value;
                onChanged();
                return this;
            }


            public PullHistory.KFPullHistoryMsg.Builder clearAppId() {

                appId_ = getDefaultInstance().getAppId();
                onChanged();
                return this;
            }


            public PullHistory.KFPullHistoryMsg.Builder setAppIdBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                appId_ = value;
                onChanged();
                return this;
            }

            private java.lang.Object sceneId_ = "";


            public String getSceneId() {
                Object ref = sceneId_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    sceneId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            public ByteString getSceneIdBytes() {
                Object ref = sceneId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    sceneId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }


            public PullHistory.KFPullHistoryMsg.Builder setSceneId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                sceneId_ = value;
                onChanged();
                return this;
            }


            public PullHistory.KFPullHistoryMsg.Builder clearSceneId() {

                sceneId_ = getDefaultInstance().getSceneId();
                onChanged();
                return this;
            }


            public PullHistory.KFPullHistoryMsg.Builder setSceneIdBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                sceneId_ = value;
                onChanged();
                return this;
            }

            private java.lang.Object extra_ = "";


            public String getExtra() {
                Object ref = extra_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    extra_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            public ByteString getExtraBytes() {
                Object ref = extra_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    extra_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }


            public PullHistory.KFPullHistoryMsg.Builder setExtra(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                extra_ = value;
                onChanged();
                return this;
            }


            public PullHistory.KFPullHistoryMsg.Builder clearExtra() {

                extra_ = getDefaultInstance().getExtra();
                onChanged();
                return this;
            }


            public PullHistory.KFPullHistoryMsg.Builder setExtraBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                extra_ = value;
                onChanged();
                return this;
            }

            private int msgStatus_;


            public int getMsgStatus() {
                return this.msgStatus_;
            }


            public PullHistory.KFPullHistoryMsg.Builder setMsgStatus(int value) {

                msgStatus_ = value;
                onChanged();
                return this;
            }


            public PullHistory.KFPullHistoryMsg.Builder clearMsgStatus() {

                msgStatus_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final PullHistory.KFPullHistoryMsg.Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final PullHistory.KFPullHistoryMsg.Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        private KFPullHistoryMsg(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private KFPullHistoryMsg() {
            from_ = "";
            fromName_ = "";
            content_ = "";
            appId_ = "";
            sceneId_ = "";
            extra_ = "";
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private KFPullHistoryMsg(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(
                                    input,
                                    unknownFields,
                                    extensionRegistry,
                                    tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            java.lang.String s = input.readStringRequireUtf8();

                            from_ = s;
                            break;
                        }
                        case 18: {
                            java.lang.String s = input.readStringRequireUtf8();

                            fromName_ = s;
                            break;
                        }
                        case 24: {

                            fromDomain_ = input.readInt32();
                            break;
                        }
                        case 32: {

                            chatId_ = input.readInt64();
                            break;
                        }
                        case 42: {
                            java.lang.String s = input.readStringRequireUtf8();

                            content_ = s;
                            break;
                        }
                        case 48: {

                            msgid_ = input.readInt64();
                            break;
                        }
                        case 56: {

                            sequence_ = input.readInt32();
                            break;
                        }
                        case 64: {

                            cmdId_ = input.readInt32();
                            break;
                        }
                        case 72: {

                            sendTime_ = input.readInt64();
                            break;
                        }
                        case 80: {

                            type_ = input.readInt32();
                            break;
                        }
                        case 90: {
                            java.lang.String s = input.readStringRequireUtf8();

                            appId_ = s;
                            break;
                        }
                        case 98: {
                            java.lang.String s = input.readStringRequireUtf8();

                            sceneId_ = s;
                            break;
                        }
                        case 106: {
                            java.lang.String s = input.readStringRequireUtf8();

                            extra_ = s;
                            break;
                        }
                        case 112: {

                            msgStatus_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private static final PullHistory.KFPullHistoryMsg DEFAULT_INSTANCE;

        public static PullHistory.KFPullHistoryMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final com.google.protobuf.Parser<KFPullHistoryMsg> PARSER;

        public static com.google.protobuf.Parser<KFPullHistoryMsg> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<KFPullHistoryMsg> getParserForType() {
            return PARSER;
        }

        @Override
        public PullHistory.KFPullHistoryMsg getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final long serialVersionUID = 0L;

        static {
            DEFAULT_INSTANCE = new PullHistory.KFPullHistoryMsg();
            PARSER = new AbstractParser<KFPullHistoryMsg>() {
                @Override
                public KFPullHistoryMsg parsePartialFrom(com.google.protobuf.CodedInputStream input,
                                                         com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new KFPullHistoryMsg(input, extensionRegistry);
                }
            };
        }
    }

    /**
     * Protobuf type {@code protocol.protobuf.KFPullHistoryRequest}
     */
    public static final class KFPullHistoryRequest extends
            GeneratedMessageV3 implements PullHistory.KFPullHistoryRequestOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return PullHistory.internal_static_protocol_protobuf_KFPullHistoryRequest_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PullHistory.internal_static_protocol_protobuf_KFPullHistoryRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PullHistory.KFPullHistoryRequest.class, PullHistory.KFPullHistoryRequest.Builder.class);
        }

        public static final int UID_FIELD_NUMBER = 1;

        private volatile java.lang.Object uid_;

        /**
         * <code>string uid = 1;</code>
         */
        public String getUid() {
            java.lang.Object ref = uid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                uid_ = s;
                return s;
            }
        }

        /**
         * <code>string uid = 1;</code>
         */
        public ByteString getUidBytes() {
            java.lang.Object ref = uid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                uid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int DOMAIN_FIELD_NUMBER = 2;

        private int domain_;

        /**
         * <code>int32 domain = 2;</code>
         */
        public int getDomain() {
            return this.domain_;
        }

        public static final int CHATID_FIELD_NUMBER = 3;

        private long chatId_;

        /**
         * <code>int64 chatId = 3;</code>
         */
        public long getChatId() {
            return chatId_;
        }

        public static final int APPID_FIELD_NUMBER = 4;

        private volatile java.lang.Object appId_;

        /**
         * <code>string appId = 4;</code>
         */
        public String getAppId() {
            java.lang.Object ref = appId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                appId_ = s;
                return s;
            }
        }

        /**
         * <code>string appId = 4;</code>
         */
        public ByteString getAppIdBytes() {
            Object ref = appId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                appId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SCENEID_FIELD_NUMBER = 5;

        private volatile java.lang.Object sceneId_;

        /**
         * <code>string sceneId = 5;</code>
         */
        public String getSceneId() {
            java.lang.Object ref = sceneId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                sceneId_ = s;
                return s;
            }
        }

        /**
         * <code>string sceneId = 5;</code>
         */
        public ByteString getSceneIdBytes() {
            Object ref = sceneId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                sceneId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int CLIENTTYPE_FIELD_NUMBER = 6;

        private int clientType_;

        /**
         * <code>int32 clientType = 6;</code>
         */
        public int getClientType() {
            return this.clientType_;
        }

        public static final int OFFSET_FIELD_NUMBER = 7;

        private long offset_;

        /**
         * <code>int64 offset = 7;</code>
         */
        public long getOffset() {
            return offset_;
        }

        public static final int LIMIT_FIELD_NUMBER = 8;

        private int limit_;

        /**
         * <code>int32 limit = 8;</code>
         */
        public int getLimit() {
            return this.limit_;
        }

        public static final int LOGID_FIELD_NUMBER = 9;

        private volatile java.lang.Object logId_;

        /**
         * <code>string logId = 9;</code>
         */
        public String getLogId() {
            java.lang.Object ref = logId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                logId_ = s;
                return s;
            }
        }

        /**
         * <code>string logId = 9;</code>
         */
        public ByteString getLogIdBytes() {
            Object ref = logId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                logId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int EXTRA_FIELD_NUMBER = 10;

        private volatile java.lang.Object extra_;

        /**
         * <code>string extra = 10;</code>
         */
        public String getExtra() {
            java.lang.Object ref = extra_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                extra_ = s;
                return s;
            }
        }

        /**
         * <code>string extra = 10;</code>
         */
        public ByteString getExtraBytes() {
            Object ref = extra_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                extra_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, uid_);
            }
            if (domain_ != 0) {
                output.writeInt32(2, domain_);
            }
            if (chatId_ != 0L) {
                output.writeInt64(3, chatId_);
            }
            if (!getAppIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, appId_);
            }
            if (!getSceneIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, sceneId_);
            }
            if (clientType_ != 0) {
                output.writeInt32(6, clientType_);
            }
            if (offset_ != 0L) {
                output.writeInt64(7, offset_);
            }
            if (limit_ != 0) {
                output.writeInt32(8, limit_);
            }
            if (!getLogIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, logId_);
            }
            if (!getExtraBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 10, extra_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getUidBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, uid_);
            }
            if (domain_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, domain_);
            }
            if (chatId_ != 0L) {
                size += CodedOutputStream.computeInt64Size(3, chatId_);
            }
            if (!getAppIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, appId_);
            }
            if (!getSceneIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, sceneId_);
            }
            if (clientType_ != 0) {
                size += CodedOutputStream.computeInt32Size(6, clientType_);
            }
            if (offset_ != 0L) {
                size += CodedOutputStream.computeInt64Size(7, offset_);
            }
            if (limit_ != 0) {
                size += CodedOutputStream.computeInt32Size(8, limit_);
            }
            if (!getLogIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(9, logId_);
            }
            if (!getExtraBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(10, extra_);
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
            if (!(obj instanceof PullHistory.KFPullHistoryRequest)) {
                return super.equals(obj);
            }
            PullHistory.KFPullHistoryRequest other = (PullHistory.KFPullHistoryRequest) obj;

            if (!getUid()
                    .equals(other.getUid())) {
                return false;
            }
            if (getDomain()
                    != other.getDomain()) {
                return false;
            }
            if (getChatId()
                    != other.getChatId()) {
                return false;
            }
            if (!getAppId()
                    .equals(other.getAppId())) {
                return false;
            }
            if (!getSceneId()
                    .equals(other.getSceneId())) {
                return false;
            }
            if (getClientType()
                    != other.getClientType()) {
                return false;
            }
            if (getOffset()
                    != other.getOffset()) {
                return false;
            }
            if (getLimit()
                    != other.getLimit()) {
                return false;
            }
            if (!getLogId()
                    .equals(other.getLogId())) {
                return false;
            }
            if (!getExtra()
                    .equals(other.getExtra())) {
                return false;
            }
            if (!unknownFields
                    .equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = 19 * hash + getDescriptor()
                    .hashCode();
            hash = 37 * hash + UID_FIELD_NUMBER;
            hash = 53 * hash + getUid()
                    .hashCode();
            hash = 37 * hash + DOMAIN_FIELD_NUMBER;
            hash = 53 * hash + getDomain();
            hash = 37 * hash + CHATID_FIELD_NUMBER;
            hash = 53 * hash + Internal.hashLong(
                    getChatId());
            hash = 37 * hash + APPID_FIELD_NUMBER;
            hash = 53 * hash + getAppId()
                    .hashCode();
            hash = 37 * hash + SCENEID_FIELD_NUMBER;
            hash = 53 * hash + getSceneId()
                    .hashCode();
            hash = 37 * hash + CLIENTTYPE_FIELD_NUMBER;
            hash = 53 * hash + getClientType();
            hash = 37 * hash + OFFSET_FIELD_NUMBER;
            hash = 53 * hash + Internal.hashLong(
                    getOffset());
            hash = 37 * hash + LIMIT_FIELD_NUMBER;
            hash = 53 * hash + getLimit();
            hash = 37 * hash + LOGID_FIELD_NUMBER;
            hash = 53 * hash + getLogId()
                    .hashCode();
            hash = 37 * hash + EXTRA_FIELD_NUMBER;
            hash = 53 * hash + getExtra()
                    .hashCode();
            hash = 29 * hash + unknownFields
                    .hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static KFPullHistoryRequest parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static KFPullHistoryRequest parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static KFPullHistoryRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static KFPullHistoryRequest parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static KFPullHistoryRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static KFPullHistoryRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static KFPullHistoryRequest parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static KFPullHistoryRequest parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static KFPullHistoryRequest parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }


        public static KFPullHistoryRequest parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static KFPullHistoryRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static KFPullHistoryRequest parseFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public KFPullHistoryRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static KFPullHistoryRequest.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static KFPullHistoryRequest.Builder newBuilder(KFPullHistoryRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        @Override
        public KFPullHistoryRequest.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new KFPullHistoryRequest.Builder() : new KFPullHistoryRequest.Builder().mergeFrom(this);
        }

        @Override
        protected KFPullHistoryRequest.Builder newBuilderForType(
                BuilderParent parent) {
            KFPullHistoryRequest.Builder builder = new KFPullHistoryRequest.Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code protocol.protobuf.KFPullHistoryRequest}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<KFPullHistoryRequest.Builder> implements PullHistory.KFPullHistoryRequestOrBuilder {

            public static final Descriptors.Descriptor getDescriptor() {
                return PullHistory.internal_static_protocol_protobuf_KFPullHistoryRequest_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_protocol_protobuf_KFPullHistoryRequest_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PullHistory.KFPullHistoryRequest.class,
                                PullHistory.KFPullHistoryRequest.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public KFPullHistoryRequest.Builder clear() {
                super.clear();
                uid_ = "";

                domain_ = 0;

                chatId_ = 0L;

                appId_ = "";

                sceneId_ = "";

                clientType_ = 0;

                offset_ = 0L;

                limit_ = 0;

                logId_ = "";

                extra_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PullHistory.internal_static_protocol_protobuf_KFPullHistoryRequest_descriptor;
            }

            @Override
            public KFPullHistoryRequest getDefaultInstanceForType() {
                return PullHistory.KFPullHistoryRequest.getDefaultInstance();
            }

            @Override
            public KFPullHistoryRequest build() {
                KFPullHistoryRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public KFPullHistoryRequest buildPartial() {
                KFPullHistoryRequest result = new KFPullHistoryRequest(this);
                result.uid_ = uid_;
                result.domain_ = domain_;
                result.chatId_ = chatId_;
                result.appId_ = appId_;
                result.sceneId_ = sceneId_;
                result.clientType_ = clientType_;
                result.offset_ = offset_;
                result.limit_ = limit_;
                result.logId_ = logId_;
                result.extra_ = extra_;
                onBuilt();
                return result;
            }

            @Override
            public KFPullHistoryRequest.Builder clone() {
                return super.clone();
            }

            @Override
            public KFPullHistoryRequest.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public KFPullHistoryRequest.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public KFPullHistoryRequest.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public KFPullHistoryRequest.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public KFPullHistoryRequest.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public KFPullHistoryRequest.Builder mergeFrom(Message other) {
                if (other instanceof KFPullHistoryRequest) {
                    return mergeFrom((KFPullHistoryRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public KFPullHistoryRequest.Builder mergeFrom(KFPullHistoryRequest other) {
                if (other == PullHistory.KFPullHistoryRequest.getDefaultInstance()) {
                    return this;
                }
                if (!other.getUid()
                        .isEmpty()) {
                    uid_ = other.uid_;
                    onChanged();
                }
                if (other.getDomain() != 0) {
                    setDomain(other.getDomain());
                }
                if (other.getChatId() != 0L) {
                    setChatId(other.getChatId());
                }
                if (!other.getAppId()
                        .isEmpty()) {
                    appId_ = other.appId_;
                    onChanged();
                }
                if (!other.getSceneId()
                        .isEmpty()) {
                    sceneId_ = other.sceneId_;
                    onChanged();
                }
                if (other.getClientType() != 0) {
                    setClientType(other.getClientType());
                }
                if (other.getOffset() != 0L) {
                    setOffset(other.getOffset());
                }
                if (other.getLimit() != 0) {
                    setLimit(other.getLimit());
                }
                if (!other.getLogId()
                        .isEmpty()) {
                    logId_ = other.logId_;
                    onChanged();
                }
                if (!other.getExtra()
                        .isEmpty()) {
                    extra_ = other.extra_;
                    onChanged();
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
            public KFPullHistoryRequest.Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                KFPullHistoryRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (KFPullHistoryRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private java.lang.Object uid_ = "";

            /**
             * <code>string uid = 1;</code>
             */
            public String getUid() {
                Object ref = uid_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    uid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string uid = 1;</code>
             */
            public ByteString getUidBytes() {
                Object ref = uid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    uid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string uid = 1;</code>
             */
            public KFPullHistoryRequest.Builder setUid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                uid_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string uid = 1;</code>
             */
            public KFPullHistoryRequest.Builder clearUid() {

                uid_ = getDefaultInstance().getUid();
                onChanged();
                return this;
            }

            /**
             * <code>string uid = 1;</code>
             */
            public KFPullHistoryRequest.Builder setUidBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                uid_ = value;
                onChanged();
                return this;
            }

            private int domain_;

            /**
             * <code>int32 domain = 2;</code>
             */
            public int getDomain() {
                return this.domain_;
            }

            /**
             * <code>int32 domain = 2;</code>
             */
            public KFPullHistoryRequest.Builder setDomain(int value) {

                domain_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 domain = 2;</code>
             */
            public KFPullHistoryRequest.Builder clearDomain() {

                domain_ = 0;
                onChanged();
                return this;
            }

            private long chatId_;

            /**
             * <code>int64 chatId = 3;</code>
             */
            public long getChatId() {
                return chatId_;
            }

            /**
             * <code>int64 chatId = 3;</code>
             */
            public KFPullHistoryRequest.Builder setChatId(long value) {

                chatId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 chatId = 3;</code>
             */
            public KFPullHistoryRequest.Builder clearChatId() {

                chatId_ = 0L;
                onChanged();
                return this;
            }

            private java.lang.Object appId_ = "";

            /**
             * <code>string appId = 4;</code>
             */
            public String getAppId() {
                Object ref = appId_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    appId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string appId = 4;</code>
             */
            public ByteString getAppIdBytes() {
                Object ref = appId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    appId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string appId = 4;</code>
             */
            public KFPullHistoryRequest.Builder setAppId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                appId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string appId = 4;</code>
             */
            public KFPullHistoryRequest.Builder clearAppId() {

                appId_ = getDefaultInstance().getAppId();
                onChanged();
                return this;
            }

            /**
             * <code>string appId = 4;</code>
             */
            public KFPullHistoryRequest.Builder setAppIdBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                appId_ = value;
                onChanged();
                return this;
            }

            private java.lang.Object sceneId_ = "";

            /**
             * <code>string sceneId = 5;</code>
             */
            public String getSceneId() {
                Object ref = sceneId_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    sceneId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string sceneId = 5;</code>
             */
            public ByteString getSceneIdBytes() {
                Object ref = sceneId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    sceneId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string sceneId = 5;</code>
             */
            public KFPullHistoryRequest.Builder setSceneId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                sceneId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string sceneId = 5;</code>
             */
            public KFPullHistoryRequest.Builder clearSceneId() {

                sceneId_ = getDefaultInstance().getSceneId();
                onChanged();
                return this;
            }

            /**
             * <code>string sceneId = 5;</code>
             */
            public KFPullHistoryRequest.Builder setSceneIdBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                sceneId_ = value;
                onChanged();
                return this;
            }

            private int clientType_;

            /**
             * <code>int32 clientType = 6;</code>
             */
            public int getClientType() {
                return this.clientType_;
            }

            /**
             * <code>int32 clientType = 6;</code>
             */
            public KFPullHistoryRequest.Builder setClientType(int value) {

                clientType_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 clientType = 6;</code>
             */
            public KFPullHistoryRequest.Builder clearClientType() {

                clientType_ = 0;
                onChanged();
                return this;
            }

            private long offset_;

            /**
             * <code>int64 offset = 7;</code>
             */
            public long getOffset() {
                return offset_;
            }

            /**
             * <code>int64 offset = 7;</code>
             */
            public KFPullHistoryRequest.Builder setOffset(long value) {

                offset_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 offset = 7;</code>
             */
            public KFPullHistoryRequest.Builder clearOffset() {

                offset_ = 0L;
                onChanged();
                return this;
            }

            private int limit_;

            /**
             * <code>int32 limit = 8;</code>
             */
            public int getLimit() {
                return this.limit_;
            }

            /**
             * <code>int32 limit = 8;</code>
             */
            public KFPullHistoryRequest.Builder setLimit(int value) {

                limit_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 limit = 8;</code>
             */
            public KFPullHistoryRequest.Builder clearLimit() {

                limit_ = 0;
                onChanged();
                return this;
            }

            private java.lang.Object logId_ = "";

            /**
             * <code>string logId = 9;</code>
             */
            public String getLogId() {
                Object ref = logId_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    logId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string logId = 9;</code>
             */
            public ByteString getLogIdBytes() {
                Object ref = logId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    logId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string logId = 9;</code>
             */
            public KFPullHistoryRequest.Builder setLogId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                logId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string logId = 9;</code>
             */
            public KFPullHistoryRequest.Builder clearLogId() {

                logId_ = getDefaultInstance().getLogId();
                onChanged();
                return this;
            }

            /**
             * <code>string logId = 9;</code>
             */
            public KFPullHistoryRequest.Builder setLogIdBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                logId_ = value;
                onChanged();
                return this;
            }

            private java.lang.Object extra_ = "";

            /**
             * <code>string extra = 10;</code>
             */
            public String getExtra() {
                Object ref = extra_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    extra_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string extra = 10;</code>
             */
            public ByteString getExtraBytes() {
                Object ref = extra_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    extra_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string extra = 10;</code>
             */
            public KFPullHistoryRequest.Builder setExtra(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                extra_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string extra = 10;</code>
             */
            public KFPullHistoryRequest.Builder clearExtra() {

                extra_ = getDefaultInstance().getExtra();
                onChanged();
                return this;
            }

            /**
             * <code>string extra = 10;</code>
             */
            public KFPullHistoryRequest.Builder setExtraBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                extra_ = value;
                onChanged();
                return this;
            }

            @Override
            public final KFPullHistoryRequest.Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final KFPullHistoryRequest.Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        private static final PullHistory.KFPullHistoryRequest DEFAULT_INSTANCE;

        public static PullHistory.KFPullHistoryRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final com.google.protobuf.Parser<KFPullHistoryRequest> PARSER;

        public static com.google.protobuf.Parser<KFPullHistoryRequest> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<KFPullHistoryRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public KFPullHistoryRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final long serialVersionUID = 0L;

        static {
            DEFAULT_INSTANCE = new PullHistory.KFPullHistoryRequest();
            PARSER = new AbstractParser<KFPullHistoryRequest>() {
                @Override
                public KFPullHistoryRequest parsePartialFrom(CodedInputStream input,
                                                             ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new KFPullHistoryRequest(input, extensionRegistry);
                }
            };
        }

        private KFPullHistoryRequest(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private KFPullHistoryRequest() {
            uid_ = "";
            appId_ = "";
            sceneId_ = "";
            logId_ = "";
            extra_ = "";
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private KFPullHistoryRequest(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(
                                    input,
                                    unknownFields,
                                    extensionRegistry,
                                    tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            java.lang.String s = input.readStringRequireUtf8();

                            uid_ = s;
                            break;
                        }
                        case 16: {

                            domain_ = input.readInt32();
                            break;
                        }
                        case 24: {

                            chatId_ = input.readInt64();
                            break;
                        }
                        case 34: {
                            java.lang.String s = input.readStringRequireUtf8();

                            appId_ = s;
                            break;
                        }
                        case 42: {
                            java.lang.String s = input.readStringRequireUtf8();

                            sceneId_ = s;
                            break;
                        }
                        case 48: {

                            clientType_ = input.readInt32();
                            break;
                        }
                        case 56: {

                            offset_ = input.readInt64();
                            break;
                        }
                        case 64: {

                            limit_ = input.readInt32();
                            break;
                        }
                        case 74: {
                            java.lang.String s = input.readStringRequireUtf8();

                            logId_ = s;
                            break;
                        }
                        case 82: {
                            java.lang.String s = input.readStringRequireUtf8();

                            extra_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
    }

    public static final class KFPullHistoryResponse extends GeneratedMessageV3 implements PullHistory.KFPullHistoryResponseOrBuilder {

        public static final Descriptors.Descriptor getDescriptor() {
            return PullHistory.internal_static_protocol_protobuf_KFPullHistoryResponse_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PullHistory.internal_static_protocol_protobuf_KFPullHistoryResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PullHistory.KFPullHistoryResponse.class, PullHistory.KFPullHistoryResponse.Builder.class);
        }

        public static final int MSG_FIELD_NUMBER = 1;

        private java.util.List<KFPullHistoryMsg> msg_;

        /**
         * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
         */
        public java.util.List<PullHistory.KFPullHistoryMsg> getMsgList() {
            return msg_;
        }

        /**
         * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
         */
        public java.util.List<? extends PullHistory.KFPullHistoryMsgOrBuilder>
            getMsgOrBuilderList() {
            return msg_;
        }

        /**
         * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
         */
        public int getMsgCount() {
            return msg_.size();
        }

        /**
         * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
         */
        public PullHistory.KFPullHistoryMsg getMsg(int index) {
            return msg_.get(index);
        }

        /**
         * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
         */
        public PullHistory.KFPullHistoryMsgOrBuilder getMsgOrBuilder(
                int index) {
            return msg_.get(index);
        }

        public static final int STATUS_FIELD_NUMBER = 2;

        private int status_;

        /**
         * <code>int32 status = 2;</code>
         */
        public int getStatus() {
            return this.status_;
        }

        /**
         * Protobuf enum {@code protocol.protobuf.KFPullHistoryResponse.Status}
         */
        public enum Status
                implements com.google.protobuf.ProtocolMessageEnum {
            /**
             * <pre>
             * 正常
             * </pre>
             *
             * <code>OK = 0;</code>
             */
            OK(0),
            /**
             * <pre>
             * 错误
             * </pre>
             *
             * <code>ERR = 1;</code>
             */
            ERR(1),
            UNRECOGNIZED(-1),;

            /**
             * <pre>
             * 正常
             * </pre>
             *
             * <code>OK = 0;</code>
             */
            public static final int OK_VALUE = 0;
            /**
             * <pre>
             * 错误
             * </pre>
             *
             * <code>ERR = 1;</code>
             */
            public static final int ERR_VALUE = 1;

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static PullHistory.KFPullHistoryResponse.Status valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static PullHistory.KFPullHistoryResponse.Status forNumber(int value) {
                switch (value) {
                    case 0:
                        return OK;
                    case 1:
                        return ERR;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Status>
                internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<
                    PullHistory.KFPullHistoryResponse.Status> internalValueMap =
                    new Internal.EnumLiteMap<
                            PullHistory.KFPullHistoryResponse.Status>() {
                        @Override
                        public PullHistory.KFPullHistoryResponse.Status findValueByNumber(int number) {
                            return PullHistory.KFPullHistoryResponse.Status.forNumber(number);
                        }
                    };

            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor()
                        .getValues()
                        .get(ordinal());
            }

            @Override
            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                return PullHistory.KFPullHistoryResponse.getDescriptor()
                        .getEnumTypes()
                        .get(0);
            }

            private static final Status[] VALUES = values();

            public static PullHistory.KFPullHistoryResponse.Status valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                if (desc.getIndex() == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[desc.getIndex()];
            }

            private final int value;

            private Status(int value) {
                this.value = value;
            }
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < msg_.size(); i++) {
                output.writeMessage(1, msg_.get(i));
            }
            if (status_ != 0) {
                output.writeInt32(2, status_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            for (int i = 0; i < msg_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, msg_.get(i));
            }
            if (status_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, status_);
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
            if (!(obj instanceof PullHistory.KFPullHistoryResponse)) {
                return super.equals(obj);
            }
            PullHistory.KFPullHistoryResponse other = (PullHistory.KFPullHistoryResponse) obj;

            if (!getMsgList()
                    .equals(other.getMsgList())) {
                return false;
            }
            if (getStatus()
                    != other.getStatus()) {
                return false;
            }
            if (!unknownFields
                    .equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = 19 * hash + getDescriptor()
                    .hashCode();
            if (getMsgCount() > 0) {
                hash = 37 * hash + MSG_FIELD_NUMBER;
                hash = 53 * hash + getMsgList()
                        .hashCode();
            }
            hash = 37 * hash + STATUS_FIELD_NUMBER;
            hash = 53 * hash + getStatus();
            hash = 29 * hash + unknownFields
                    .hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static KFPullHistoryResponse parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static KFPullHistoryResponse parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static KFPullHistoryResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static KFPullHistoryResponse parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static KFPullHistoryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static KFPullHistoryResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static KFPullHistoryResponse parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static KFPullHistoryResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static KFPullHistoryResponse parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }


        public static KFPullHistoryResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static KFPullHistoryResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static KFPullHistoryResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public KFPullHistoryResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static KFPullHistoryResponse.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static KFPullHistoryResponse.Builder newBuilder(KFPullHistoryResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        @Override
        public KFPullHistoryResponse.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new KFPullHistoryResponse.Builder() : new KFPullHistoryResponse.Builder().mergeFrom(this);
        }

        @Override
        protected KFPullHistoryResponse.Builder newBuilderForType(
                BuilderParent parent) {
            KFPullHistoryResponse.Builder builder = new KFPullHistoryResponse.Builder(parent);
            return builder;
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder<KFPullHistoryResponse.Builder> implements PullHistory.KFPullHistoryResponseOrBuilder {

            public static final Descriptors.Descriptor getDescriptor() {
                return PullHistory.internal_static_protocol_protobuf_KFPullHistoryResponse_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_protocol_protobuf_KFPullHistoryResponse_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PullHistory.KFPullHistoryResponse.class,
                                PullHistory.KFPullHistoryResponse.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getMsgFieldBuilder();
                }
            }

            @Override
            public KFPullHistoryResponse.Builder clear() {
                super.clear();
                if (msgBuilder_ == null) {
                    msg_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    msgBuilder_.clear();
                }
                status_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PullHistory.internal_static_protocol_protobuf_KFPullHistoryResponse_descriptor;
            }

            @Override
            public KFPullHistoryResponse getDefaultInstanceForType() {
                return PullHistory.KFPullHistoryResponse.getDefaultInstance();
            }

            @Override
            public KFPullHistoryResponse build() {
                KFPullHistoryResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public KFPullHistoryResponse buildPartial() {
                KFPullHistoryResponse result = new KFPullHistoryResponse(
                    this);
                int from_bitField0_ = bitField0_;
                if (msgBuilder_ == null) {
                    if (((from_bitField0_ & 0x00000001) != 0)) {
                        msg_ = java.util.Collections.unmodifiableList(msg_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.msg_ = msg_;
                } else {
                    result.msg_ = msgBuilder_.build();
                }
                result.status_ = status_;
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            @Override
            public KFPullHistoryResponse.Builder clone() {
                return super.clone();
            }

            @Override
            public KFPullHistoryResponse.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public KFPullHistoryResponse.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public KFPullHistoryResponse.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public KFPullHistoryResponse.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public KFPullHistoryResponse.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public KFPullHistoryResponse.Builder mergeFrom(Message other) {
                if (other instanceof KFPullHistoryResponse) {
                    return mergeFrom((KFPullHistoryResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public KFPullHistoryResponse.Builder mergeFrom(KFPullHistoryResponse other) {
                if (other == PullHistory.KFPullHistoryResponse.getDefaultInstance()) {
                    return this;
                }
                if (msgBuilder_ == null) {
                    if (!other.msg_.isEmpty()) {
                        if (msg_.isEmpty()) {
                            msg_ = other.msg_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureMsgIsMutable();
                            msg_.addAll(other.msg_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.msg_.isEmpty()) {
                        if (msgBuilder_.isEmpty()) {
                            msgBuilder_.dispose();
                            msgBuilder_ = null;
                            msg_ = other.msg_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            msgBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders
                                            ? getMsgFieldBuilder() : null;
                        } else {
                            msgBuilder_.addAllMessages(other.msg_);
                        }
                    }
                }
                if (other.getStatus() != 0) {
                    setStatus(other.getStatus());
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
            public KFPullHistoryResponse.Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                KFPullHistoryResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (KFPullHistoryResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private java.util.List<PullHistory.KFPullHistoryMsg> msg_ =
                    java.util.Collections.emptyList();

            private void ensureMsgIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    msg_ = new ArrayList<PullHistory.KFPullHistoryMsg>(msg_);
                    bitField0_ |= 0x00000001;
                }
            }

            private RepeatedFieldBuilderV3<
                    PullHistory.KFPullHistoryMsg, PullHistory.KFPullHistoryMsg.Builder,
                PullHistory.KFPullHistoryMsgOrBuilder> msgBuilder_;

            /**
             * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
             */
            public java.util.List<PullHistory.KFPullHistoryMsg> getMsgList() {
                if (msgBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(msg_);
                } else {
                    return msgBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
             */
            public int getMsgCount() {
                if (msgBuilder_ == null) {
                    return msg_.size();
                } else {
                    return msgBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
             */
            public PullHistory.KFPullHistoryMsg getMsg(int index) {
                if (msgBuilder_ == null) {
                    return msg_.get(index);
                } else {
                    return msgBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
             */
            public KFPullHistoryResponse.Builder setMsg(
                    int index, PullHistory.KFPullHistoryMsg value) {
                if (msgBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMsgIsMutable();
                    msg_.set(index, value);
                    onChanged();
                } else {
                    msgBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
             */
            public KFPullHistoryResponse.Builder setMsg(
                    int index, PullHistory.KFPullHistoryMsg.Builder builderForValue) {
                if (msgBuilder_ == null) {
                    ensureMsgIsMutable();
                    msg_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    msgBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
             */
            public KFPullHistoryResponse.Builder addMsg(PullHistory.KFPullHistoryMsg value) {
                if (msgBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMsgIsMutable();
                    msg_.add(value);
                    onChanged();
                } else {
                    msgBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
             */
            public KFPullHistoryResponse.Builder addMsg(
                    int index, PullHistory.KFPullHistoryMsg value) {
                if (msgBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMsgIsMutable();
                    msg_.add(index, value);
                    onChanged();
                } else {
                    msgBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
             */
            public KFPullHistoryResponse.Builder addMsg(
                    PullHistory.KFPullHistoryMsg.Builder builderForValue) {
                if (msgBuilder_ == null) {
                    ensureMsgIsMutable();
                    msg_.add(builderForValue.build());
                    onChanged();
                } else {
                    msgBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
             */
            public KFPullHistoryResponse.Builder addMsg(
                    int index, PullHistory.KFPullHistoryMsg.Builder builderForValue) {
                if (msgBuilder_ == null) {
                    ensureMsgIsMutable();
                    msg_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    msgBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
             */
            public KFPullHistoryResponse.Builder addAllMsg(
                    Iterable<? extends PullHistory.KFPullHistoryMsg> values) {
                if (msgBuilder_ == null) {
                    ensureMsgIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, msg_);
                    onChanged();
                } else {
                    msgBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
             */
            public KFPullHistoryResponse.Builder clearMsg() {
                if (msgBuilder_ == null) {
                    msg_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    msgBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
             */
            public KFPullHistoryResponse.Builder removeMsg(int index) {
                if (msgBuilder_ == null) {
                    ensureMsgIsMutable();
                    msg_.remove(index);
                    onChanged();
                } else {
                    msgBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
             */
            public PullHistory.KFPullHistoryMsg.Builder getMsgBuilder(
                    int index) {
                return getMsgFieldBuilder()
                        .getBuilder(index);
            }

            /**
             * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
             */
            public PullHistory.KFPullHistoryMsgOrBuilder getMsgOrBuilder(
                    int index) {
                if (msgBuilder_ == null) {
                    return msg_.get(index);
                } else {
                    return msgBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
             */
            public java.util.List<? extends PullHistory.KFPullHistoryMsgOrBuilder>
                getMsgOrBuilderList() {
                if (msgBuilder_ != null) {
                    return msgBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(msg_);
                }
            }

            /**
             * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
             */
            public PullHistory.KFPullHistoryMsg.Builder addMsgBuilder() {
                return getMsgFieldBuilder()
                        .addBuilder(PullHistory.KFPullHistoryMsg.getDefaultInstance());
            }

            /**
             * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
             */
            public PullHistory.KFPullHistoryMsg.Builder addMsgBuilder(
                    int index) {
                return getMsgFieldBuilder()
                        .addBuilder(
                                index, PullHistory.KFPullHistoryMsg.getDefaultInstance());
            }

            /**
             * <code>repeated .protocol.protobuf.KFPullHistoryMsg msg = 1;</code>
             */
            public java.util.List<PullHistory.KFPullHistoryMsg.Builder>
                getMsgBuilderList() {
                return getMsgFieldBuilder()
                        .getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                    PullHistory.KFPullHistoryMsg, PullHistory.KFPullHistoryMsg.Builder,
                PullHistory.KFPullHistoryMsgOrBuilder>
            getMsgFieldBuilder() {
                if (msgBuilder_ == null) {
                    msgBuilder_ =
                            new com.google.protobuf.RepeatedFieldBuilderV3<
                                    PullHistory.KFPullHistoryMsg, PullHistory.KFPullHistoryMsg.Builder,
                                    PullHistory.KFPullHistoryMsgOrBuilder>(
                                    msg_,
                                    ((bitField0_ & 0x00000001) != 0),
                                    getParentForChildren(),
                                    isClean());
                    msg_ = null;
                }
                return msgBuilder_;
            }

            private int status_;

            /**
             * <code>int32 status = 2;</code>
             */
            public int getStatus() {
                return this.status_;
            }

            /**
             * <code>int32 status = 2;</code>
             */
            public KFPullHistoryResponse.Builder setStatus(int value) {

                status_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 status = 2;</code>
             */
            public KFPullHistoryResponse.Builder clearStatus() {

                status_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final KFPullHistoryResponse.Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final KFPullHistoryResponse.Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        private int bitField0_;
        private static final PullHistory.KFPullHistoryResponse DEFAULT_INSTANCE;

        public static PullHistory.KFPullHistoryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final com.google.protobuf.Parser<KFPullHistoryResponse> PARSER;

        public static com.google.protobuf.Parser<KFPullHistoryResponse> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<KFPullHistoryResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public PullHistory.KFPullHistoryResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final long serialVersionUID = 0L;

        static {
            DEFAULT_INSTANCE = new PullHistory.KFPullHistoryResponse();
            PARSER = new AbstractParser<KFPullHistoryResponse>() {
                @Override
                public KFPullHistoryResponse parsePartialFrom(CodedInputStream input,
                                                              ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new KFPullHistoryResponse(input, extensionRegistry);
                }
            };
        }

        private KFPullHistoryResponse(
                com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private KFPullHistoryResponse() {
            msg_ = java.util.Collections.emptyList();
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private KFPullHistoryResponse(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(
                                    input,
                                    unknownFields,
                                    extensionRegistry,
                                    tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                msg_ =
                                        new java.util.ArrayList<KFPullHistoryMsg>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            msg_.add(
                                    input.readMessage(PullHistory.KFPullHistoryMsg.parser(), extensionRegistry));
                            break;
                        }
                        case 16: {

                            status_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    msg_ = java.util.Collections.unmodifiableList(msg_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
    }

    public interface KFPullHistoryResponseOrBuilder extends MessageOrBuilder {
        KFPullHistoryMsg getMsg(int index);

        int getMsgCount();

        List<KFPullHistoryMsg> getMsgList();

        KFPullHistoryMsgOrBuilder getMsgOrBuilder(int index);

        List<? extends KFPullHistoryMsgOrBuilder> getMsgOrBuilderList();

        int getStatus();
    }

    public interface KFPullHistoryMsgOrBuilder extends MessageOrBuilder {
        String getAppId();

        ByteString getAppIdBytes();

        long getChatId();

        int getCmdId();

        String getContent();

        ByteString getContentBytes();

        String getExtra();

        ByteString getExtraBytes();

        String getFrom();

        ByteString getFromBytes();

        int getFromDomain();

        String getFromName();

        ByteString getFromNameBytes();

        int getMsgStatus();

        long getMsgid();

        String getSceneId();

        ByteString getSceneIdBytes();

        long getSendTime();

        int getSequence();

        int getType();
    }

    public interface KFPullHistoryRequestOrBuilder extends MessageOrBuilder {
        String getAppId();

        ByteString getAppIdBytes();

        long getChatId();

        int getClientType();

        int getDomain();

        String getExtra();

        ByteString getExtraBytes();

        int getLimit();

        String getLogId();

        ByteString getLogIdBytes();

        long getOffset();

        String getSceneId();

        ByteString getSceneIdBytes();

        String getUid();

        ByteString getUidBytes();
    }

}
