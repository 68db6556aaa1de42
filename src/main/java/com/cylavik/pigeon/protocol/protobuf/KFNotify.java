package com.cylavik.pigeon.protocol.protobuf;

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

public final class KFNotify {
    private KFNotify() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    public interface KFNotifyRequestOrBuilder extends MessageOrBuilder {
        long getMsgid();

        String getLogId();

        ByteString getLogIdBytes();

        int getSequence();
    }

    public static final class KFNotifyRequest extends GeneratedMessageV3 implements KFNotifyRequestOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int MSGID_FIELD_NUMBER = 1;
        private long msgid_;
        public static final int LOGID_FIELD_NUMBER = 2;
        private volatile Object logId_;
        public static final int SEQUENCE_FIELD_NUMBER = 3;
        private int sequence_;
        private byte memoizedIsInitialized;
        private static final KFNotifyRequest DEFAULT_INSTANCE = new KFNotifyRequest();
        private static final Parser<KFNotifyRequest> PARSER = new AbstractParser<KFNotifyRequest>() {
            public KFNotifyRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new KFNotifyRequest(input, extensionRegistry);
            }
        };

        private KFNotifyRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private KFNotifyRequest() {
            this.memoizedIsInitialized = -1;
            this.logId_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private KFNotifyRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;

                try {
                    while(!done) {
                        int tag = input.readTag();
                        String logId;
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.msgid_ = input.readInt64();
                                break;
                            case 18:
                                logId = input.readStringRequireUtf8();
                                this.logId_ = logId;
                                break;
                            case 24:
                                this.sequence_ = input.readInt32();
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFieldsBuilder.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return KFNotify.internal_static_protocol_protobuf_KFNotifyRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return KFNotify.internal_static_protocol_protobuf_KFNotifyRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(KFNotifyRequest.class, Builder.class);
        }

        public long getMsgid() {
            return this.msgid_;
        }

        public String getLogId() {
            Object ref = this.logId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String value = bytes.toStringUtf8();
                this.logId_ = value;
                return value;
            }
        }

        public ByteString getLogIdBytes() {
            Object ref = this.logId_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.logId_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public int getSequence() {
            return this.sequence_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.msgid_ != 0L) {
                output.writeInt64(1, this.msgid_);
            }

            if (!this.getLogIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.logId_);
            }

            if (this.sequence_ != 0) {
                output.writeInt32(3, this.sequence_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.msgid_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(1, this.msgid_);
                }

                if (!this.getLogIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.logId_);
                }

                if (this.sequence_ != 0) {
                    size += CodedOutputStream.computeInt32Size(3, this.sequence_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof KFNotifyRequest)) {
                return super.equals(obj);
            } else {
                KFNotifyRequest other = (KFNotifyRequest)obj;
                if (this.getMsgid() != other.getMsgid()) {
                    return false;
                } else if (!this.getLogId().equals(other.getLogId())) {
                    return false;
                } else if (this.getSequence() != other.getSequence()) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + Internal.hashLong(this.getMsgid());
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getLogId().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getSequence();
                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static KFNotifyRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (KFNotifyRequest)PARSER.parseFrom(data);
        }

        public static KFNotifyRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (KFNotifyRequest)PARSER.parseFrom(data, extensionRegistry);
        }

        public static KFNotifyRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (KFNotifyRequest)PARSER.parseFrom(data);
        }

        public static KFNotifyRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (KFNotifyRequest)PARSER.parseFrom(data, extensionRegistry);
        }

        public static KFNotifyRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (KFNotifyRequest)PARSER.parseFrom(data);
        }

        public static KFNotifyRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (KFNotifyRequest)PARSER.parseFrom(data, extensionRegistry);
        }

        public static KFNotifyRequest parseFrom(InputStream input) throws IOException {
            return (KFNotifyRequest)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static KFNotifyRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (KFNotifyRequest)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static KFNotifyRequest parseDelimitedFrom(InputStream input) throws IOException {
            return (KFNotifyRequest)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static KFNotifyRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (KFNotifyRequest)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static KFNotifyRequest parseFrom(CodedInputStream input) throws IOException {
            return (KFNotifyRequest)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static KFNotifyRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (KFNotifyRequest)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(KFNotifyRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static KFNotifyRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<KFNotifyRequest> parser() {
            return PARSER;
        }

        public Parser<KFNotifyRequest> getParserForType() {
            return PARSER;
        }

        public KFNotifyRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements KFNotifyRequestOrBuilder {
            private long msgid_;
            private Object logId_;
            private int sequence_;

            public static final Descriptors.Descriptor getDescriptor() {
                return KFNotify.internal_static_protocol_protobuf_KFNotifyRequest_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return KFNotify.internal_static_protocol_protobuf_KFNotifyRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(KFNotifyRequest.class, Builder.class);
            }

            private Builder() {
                this.logId_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.logId_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (KFNotifyRequest.alwaysUseFieldBuilders) {
                }

            }

            public Builder clear() {
                super.clear();
                this.msgid_ = 0L;
                this.logId_ = "";
                this.sequence_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return KFNotify.internal_static_protocol_protobuf_KFNotifyRequest_descriptor;
            }

            public KFNotifyRequest getDefaultInstanceForType() {
                return KFNotifyRequest.getDefaultInstance();
            }

            public KFNotifyRequest build() {
                KFNotifyRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public KFNotifyRequest buildPartial() {
                KFNotifyRequest result = new KFNotifyRequest(this);
                result.msgid_ = this.msgid_;
                result.logId_ = this.logId_;
                result.sequence_ = this.sequence_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder)super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof KFNotifyRequest) {
                    return this.mergeFrom((KFNotifyRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(KFNotifyRequest other) {
                if (other == KFNotifyRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getMsgid() != 0L) {
                        this.setMsgid(other.getMsgid());
                    }

                    if (!other.getLogId().isEmpty()) {
                        this.logId_ = other.logId_;
                        this.onChanged();
                    }

                    if (other.getSequence() != 0) {
                        this.setSequence(other.getSequence());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                KFNotifyRequest parsedMessage = null;

                try {
                    parsedMessage = (KFNotifyRequest)KFNotifyRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (KFNotifyRequest)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public long getMsgid() {
                return this.msgid_;
            }

            public Builder setMsgid(long value) {
                this.msgid_ = value;
                this.onChanged();
                return this;
            }

            public String getLogId() {
                Object ref = this.logId_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String value = bytes.toStringUtf8();
                    this.logId_ = value;
                    return value;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getLogIdBytes() {
                Object ref = this.logId_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.logId_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setLogId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.logId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearLogId() {
                this.logId_ = KFNotifyRequest.getDefaultInstance().getLogId();
                this.onChanged();
                return this;
            }

            public Builder setLogIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.logId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getSequence() {
                return this.sequence_;
            }

            public Builder setSequence(int value) {
                this.sequence_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearSequence() {
                this.sequence_ = 0;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static final Descriptors.Descriptor internal_static_protocol_protobuf_KFNotifyRequest_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_protobuf_KFNotifyRequest_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = new String[]{"\n\u000ekfnotify.proto\u0012\u0011protocol.protobuf\"A\n\u000fKFNotifyRequest\u0012\r\n\u0005msgid\u0018\u0001 \u0001(\u0003\u0012\r\n\u0005logId\u0018\u0002 \u0001(\t\u0012\u0010\n\bsequence\u0018\u0003 \u0001(\u0005B.\n\"com.guazi.pigeon.protocol.protobufB\bKFNotifyb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                KFNotify.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_protocol_protobuf_KFNotifyRequest_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
        internal_static_protocol_protobuf_KFNotifyRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_protobuf_KFNotifyRequest_descriptor, new String[]{"Msgid", "LogId", "Sequence"});
    }
}
