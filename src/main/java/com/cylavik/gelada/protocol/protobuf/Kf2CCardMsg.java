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

public final class Kf2CCardMsg {
   private static final Descriptors.Descriptor internal_static_protocol_protobuf_Kf2CCardMsgRequest_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_protobuf_Kf2CCardMsgRequest_fieldAccessorTable;
   private static final Descriptors.Descriptor internal_static_protocol_protobuf_Kf2CCardMsgResponse_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_protocol_protobuf_Kf2CCardMsgResponse_fieldAccessorTable;
   private static Descriptors.FileDescriptor descriptor;

   static {
      String[] descriptorData = new String[]{"\n\u0012kf2c_cardmsg.proto\u0012\u0011protocol.protobuf\"\u0099\u0002\n\u0012Kf2CCardMsgRequest\u0012\u0011\n\tfromAppId\u0018\u0001 \u0001(\t\u0012\f\n\u0004from\u0018\u0002 \u0001(\t\u0012\u0012\n\nfromDomain\u0018\u0003 \u0001(\u0005\u0012\u0010\n\bfromName\u0018\u0004 \u0001(\t\u0012\f\n\u0004guid\u0018\u0005 \u0001(\t\u0012\n\n\u0002to\u0018\u0006 \u0001(\t\u0012\u0010\n\btoDomain\u0018\u0007 \u0001(\u0005\u0012\u000f\n\u0007toAppId\u0018\b \u0001(\t\u0012\u000e\n\u0006chatId\u0018\t \u0001(\u0003\u0012\u000f\n\u0007sceneId\u0018\n \u0001(\t\u0012\u000f\n\u0007content\u0018\u000b \u0001(\t\u0012\f\n\u0004type\u0018\f \u0001(\u0005\u0012\u000e\n\u0006cardId\u0018\r \u0001(\u0005\u0012\u0012\n\ntrackingId\u0018\u000e \u0001(\t\u0012\u000e\n\u0006source\u0018\u000f \u0001(\u0005\u0012\u000b\n\u0003ext\u0018\u0010 \u0001(\t\"7\n\u0013Kf2CCardMsgResponse\u0012\r\n\u0005msgid\u0018\u0001 \u0001(\u0003\u0012\u0011\n\ttimestamp\u0018\u0002 \u0001(\u0003B1\n\"com.guazi.gelada.protocol.protobufB\u000bKf2CCardMsgb\u0006proto3"};
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            Kf2CCardMsg.descriptor = root;
            return null;
         }
      };
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
      internal_static_protocol_protobuf_Kf2CCardMsgRequest_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
      internal_static_protocol_protobuf_Kf2CCardMsgRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_protobuf_Kf2CCardMsgRequest_descriptor, new String[]{"FromAppId", "From", "FromDomain", "FromName", "Guid", "To", "ToDomain", "ToAppId", "ChatId", "SceneId", "Content", "Type", "CardId", "TrackingId", "Source", "Ext"});
      internal_static_protocol_protobuf_Kf2CCardMsgResponse_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);
      internal_static_protocol_protobuf_Kf2CCardMsgResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protocol_protobuf_Kf2CCardMsgResponse_descriptor, new String[]{"Msgid", "Timestamp"});
   }

   private Kf2CCardMsg() {
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static final class Kf2CCardMsgResponse extends GeneratedMessageV3 implements Kf2CCardMsg.Kf2CCardMsgResponseOrBuilder {
      public static final int MSGID_FIELD_NUMBER = 1;
      public static final int TIMESTAMP_FIELD_NUMBER = 2;
      private static final long serialVersionUID = 0L;
      private static final Kf2CCardMsg.Kf2CCardMsgResponse DEFAULT_INSTANCE = new Kf2CCardMsg.Kf2CCardMsgResponse();
      private static final Parser<Kf2CCardMsg.Kf2CCardMsgResponse> PARSER = new AbstractParser<Kf2CCardMsg.Kf2CCardMsgResponse>() {
         public Kf2CCardMsg.Kf2CCardMsgResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new Kf2CCardMsg.Kf2CCardMsgResponse(input, extensionRegistry);
         }
      };
      private long msgid_;
      private long timestamp_;
      private byte memoizedIsInitialized = -1;

      private Kf2CCardMsgResponse(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
      }

      private Kf2CCardMsgResponse() {
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private Kf2CCardMsgResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
               while(!done) {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 8:
                     this.msgid_ = input.readInt64();
                     break;
                  case 16:
                     this.timestamp_ = input.readInt64();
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
         return Kf2CCardMsg.internal_static_protocol_protobuf_Kf2CCardMsgResponse_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return Kf2CCardMsg.internal_static_protocol_protobuf_Kf2CCardMsgResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(Kf2CCardMsg.Kf2CCardMsgResponse.class, Kf2CCardMsg.Kf2CCardMsgResponse.Builder.class);
      }

      public long getMsgid() {
         return this.msgid_;
      }

      public long getTimestamp() {
         return this.timestamp_;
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

         if (this.timestamp_ != 0L) {
            output.writeInt64(2, this.timestamp_);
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

            if (this.timestamp_ != 0L) {
               size += CodedOutputStream.computeInt64Size(2, this.timestamp_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof Kf2CCardMsg.Kf2CCardMsgResponse)) {
            return super.equals(obj);
         } else {
            Kf2CCardMsg.Kf2CCardMsgResponse other = (Kf2CCardMsg.Kf2CCardMsgResponse)obj;
            if (this.getMsgid() != other.getMsgid()) {
               return false;
            } else if (this.getTimestamp() != other.getTimestamp()) {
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
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + Internal.hashLong(this.getMsgid());
            hash = 37 * hash + 2;
            hash = 53 * hash + Internal.hashLong(this.getTimestamp());
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static Kf2CCardMsg.Kf2CCardMsgResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (Kf2CCardMsg.Kf2CCardMsgResponse)PARSER.parseFrom(data);
      }

      public static Kf2CCardMsg.Kf2CCardMsgResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (Kf2CCardMsg.Kf2CCardMsgResponse)PARSER.parseFrom(data, extensionRegistry);
      }

      public static Kf2CCardMsg.Kf2CCardMsgResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (Kf2CCardMsg.Kf2CCardMsgResponse)PARSER.parseFrom(data);
      }

      public static Kf2CCardMsg.Kf2CCardMsgResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (Kf2CCardMsg.Kf2CCardMsgResponse)PARSER.parseFrom(data, extensionRegistry);
      }

      public static Kf2CCardMsg.Kf2CCardMsgResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (Kf2CCardMsg.Kf2CCardMsgResponse)PARSER.parseFrom(data);
      }

      public static Kf2CCardMsg.Kf2CCardMsgResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (Kf2CCardMsg.Kf2CCardMsgResponse)PARSER.parseFrom(data, extensionRegistry);
      }

      public static Kf2CCardMsg.Kf2CCardMsgResponse parseFrom(InputStream input) throws IOException {
         return (Kf2CCardMsg.Kf2CCardMsgResponse)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Kf2CCardMsg.Kf2CCardMsgResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (Kf2CCardMsg.Kf2CCardMsgResponse)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static Kf2CCardMsg.Kf2CCardMsgResponse parseDelimitedFrom(InputStream input) throws IOException {
         return (Kf2CCardMsg.Kf2CCardMsgResponse)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static Kf2CCardMsg.Kf2CCardMsgResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (Kf2CCardMsg.Kf2CCardMsgResponse)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static Kf2CCardMsg.Kf2CCardMsgResponse parseFrom(CodedInputStream input) throws IOException {
         return (Kf2CCardMsg.Kf2CCardMsgResponse)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Kf2CCardMsg.Kf2CCardMsgResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (Kf2CCardMsg.Kf2CCardMsgResponse)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public Kf2CCardMsg.Kf2CCardMsgResponse.Builder newBuilderForType() {
         return newBuilder();
      }

      public static Kf2CCardMsg.Kf2CCardMsgResponse.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static Kf2CCardMsg.Kf2CCardMsgResponse.Builder newBuilder(Kf2CCardMsg.Kf2CCardMsgResponse prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public Kf2CCardMsg.Kf2CCardMsgResponse.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new Kf2CCardMsg.Kf2CCardMsgResponse.Builder() : (new Kf2CCardMsg.Kf2CCardMsgResponse.Builder()).mergeFrom(this);
      }

      protected Kf2CCardMsg.Kf2CCardMsgResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new Kf2CCardMsg.Kf2CCardMsgResponse.Builder(parent);
      }

      public static Kf2CCardMsg.Kf2CCardMsgResponse getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<Kf2CCardMsg.Kf2CCardMsgResponse> parser() {
         return PARSER;
      }

      public Parser<Kf2CCardMsg.Kf2CCardMsgResponse> getParserForType() {
         return PARSER;
      }

      public Kf2CCardMsg.Kf2CCardMsgResponse getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<Kf2CCardMsg.Kf2CCardMsgResponse.Builder> implements Kf2CCardMsg.Kf2CCardMsgResponseOrBuilder {
         private long msgid_;
         private long timestamp_;

         public static final Descriptors.Descriptor getDescriptor() {
            return Kf2CCardMsg.internal_static_protocol_protobuf_Kf2CCardMsgResponse_descriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Kf2CCardMsg.internal_static_protocol_protobuf_Kf2CCardMsgResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(Kf2CCardMsg.Kf2CCardMsgResponse.class, Kf2CCardMsg.Kf2CCardMsgResponse.Builder.class);
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (Kf2CCardMsg.Kf2CCardMsgResponse.alwaysUseFieldBuilders) {
            }

         }

         public Kf2CCardMsg.Kf2CCardMsgResponse.Builder clear() {
            super.clear();
            this.msgid_ = 0L;
            this.timestamp_ = 0L;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return Kf2CCardMsg.internal_static_protocol_protobuf_Kf2CCardMsgResponse_descriptor;
         }

         public Kf2CCardMsg.Kf2CCardMsgResponse getDefaultInstanceForType() {
            return Kf2CCardMsg.Kf2CCardMsgResponse.getDefaultInstance();
         }

         public Kf2CCardMsg.Kf2CCardMsgResponse build() {
            Kf2CCardMsg.Kf2CCardMsgResponse result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgResponse buildPartial() {
            Kf2CCardMsg.Kf2CCardMsgResponse result = new Kf2CCardMsg.Kf2CCardMsgResponse(this);
            result.msgid_ = this.msgid_;
            result.timestamp_ = this.timestamp_;
            this.onBuilt();
            return result;
         }

         public Kf2CCardMsg.Kf2CCardMsgResponse.Builder clone() {
            return (Kf2CCardMsg.Kf2CCardMsgResponse.Builder)super.clone();
         }

         public Kf2CCardMsg.Kf2CCardMsgResponse.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Kf2CCardMsg.Kf2CCardMsgResponse.Builder)super.setField(field, value);
         }

         public Kf2CCardMsg.Kf2CCardMsgResponse.Builder clearField(Descriptors.FieldDescriptor field) {
            return (Kf2CCardMsg.Kf2CCardMsgResponse.Builder)super.clearField(field);
         }

         public Kf2CCardMsg.Kf2CCardMsgResponse.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Kf2CCardMsg.Kf2CCardMsgResponse.Builder)super.clearOneof(oneof);
         }

         public Kf2CCardMsg.Kf2CCardMsgResponse.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Kf2CCardMsg.Kf2CCardMsgResponse.Builder)super.setRepeatedField(field, index, value);
         }

         public Kf2CCardMsg.Kf2CCardMsgResponse.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Kf2CCardMsg.Kf2CCardMsgResponse.Builder)super.addRepeatedField(field, value);
         }

         public Kf2CCardMsg.Kf2CCardMsgResponse.Builder mergeFrom(Message other) {
            if (other instanceof Kf2CCardMsg.Kf2CCardMsgResponse) {
               return this.mergeFrom((Kf2CCardMsg.Kf2CCardMsgResponse)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgResponse.Builder mergeFrom(Kf2CCardMsg.Kf2CCardMsgResponse other) {
            if (other == Kf2CCardMsg.Kf2CCardMsgResponse.getDefaultInstance()) {
               return this;
            } else {
               if (other.getMsgid() != 0L) {
                  this.setMsgid(other.getMsgid());
               }

               if (other.getTimestamp() != 0L) {
                  this.setTimestamp(other.getTimestamp());
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public Kf2CCardMsg.Kf2CCardMsgResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Kf2CCardMsg.Kf2CCardMsgResponse parsedMessage = null;

            try {
               parsedMessage = (Kf2CCardMsg.Kf2CCardMsgResponse)Kf2CCardMsg.Kf2CCardMsgResponse.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (Kf2CCardMsg.Kf2CCardMsgResponse)e.getUnfinishedMessage();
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

         public Kf2CCardMsg.Kf2CCardMsgResponse.Builder setMsgid(long value) {
            this.msgid_ = value;
            this.onChanged();
            return this;
         }

         public Kf2CCardMsg.Kf2CCardMsgResponse.Builder clearMsgid() {
            this.msgid_ = 0L;
            this.onChanged();
            return this;
         }

         public long getTimestamp() {
            return this.timestamp_;
         }

         public Kf2CCardMsg.Kf2CCardMsgResponse.Builder setTimestamp(long value) {
            this.timestamp_ = value;
            this.onChanged();
            return this;
         }

         public Kf2CCardMsg.Kf2CCardMsgResponse.Builder clearTimestamp() {
            this.timestamp_ = 0L;
            this.onChanged();
            return this;
         }

         public final Kf2CCardMsg.Kf2CCardMsgResponse.Builder setUnknownFields(UnknownFieldSet fields) {
            return (Kf2CCardMsg.Kf2CCardMsgResponse.Builder)super.setUnknownFields(fields);
         }

         public final Kf2CCardMsg.Kf2CCardMsgResponse.Builder mergeUnknownFields(UnknownFieldSet fields) {
            return (Kf2CCardMsg.Kf2CCardMsgResponse.Builder)super.mergeUnknownFields(fields);
         }
      }
   }

   public static final class Kf2CCardMsgRequest extends GeneratedMessageV3 implements Kf2CCardMsg.Kf2CCardMsgRequestOrBuilder {
      public static final int FROMAPPID_FIELD_NUMBER = 1;
      public static final int FROM_FIELD_NUMBER = 2;
      public static final int FROMDOMAIN_FIELD_NUMBER = 3;
      public static final int FROMNAME_FIELD_NUMBER = 4;
      public static final int GUID_FIELD_NUMBER = 5;
      public static final int TO_FIELD_NUMBER = 6;
      public static final int TODOMAIN_FIELD_NUMBER = 7;
      public static final int TOAPPID_FIELD_NUMBER = 8;
      public static final int CHATID_FIELD_NUMBER = 9;
      public static final int SCENEID_FIELD_NUMBER = 10;
      public static final int CONTENT_FIELD_NUMBER = 11;
      public static final int TYPE_FIELD_NUMBER = 12;
      public static final int CARDID_FIELD_NUMBER = 13;
      public static final int TRACKINGID_FIELD_NUMBER = 14;
      public static final int SOURCE_FIELD_NUMBER = 15;
      public static final int EXT_FIELD_NUMBER = 16;
      private static final long serialVersionUID = 0L;
      private static final Kf2CCardMsg.Kf2CCardMsgRequest DEFAULT_INSTANCE = new Kf2CCardMsg.Kf2CCardMsgRequest();
      private static final Parser<Kf2CCardMsg.Kf2CCardMsgRequest> PARSER = new AbstractParser<Kf2CCardMsg.Kf2CCardMsgRequest>() {
         public Kf2CCardMsg.Kf2CCardMsgRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new Kf2CCardMsg.Kf2CCardMsgRequest(input, extensionRegistry);
         }
      };
      private volatile Object fromAppId_;
      private volatile Object from_;
      private int fromDomain_;
      private volatile Object fromName_;
      private volatile Object guid_;
      private volatile Object to_;
      private int toDomain_;
      private volatile Object toAppId_;
      private long chatId_;
      private volatile Object sceneId_;
      private volatile Object content_;
      private int type_;
      private int cardId_;
      private volatile Object trackingId_;
      private int source_;
      private volatile Object ext_;
      private byte memoizedIsInitialized = -1;

      private Kf2CCardMsgRequest(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
      }

      private Kf2CCardMsgRequest() {
         this.fromAppId_ = "";
         this.from_ = "";
         this.fromName_ = "";
         this.guid_ = "";
         this.to_ = "";
         this.toAppId_ = "";
         this.sceneId_ = "";
         this.content_ = "";
         this.trackingId_ = "";
         this.ext_ = "";
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private Kf2CCardMsgRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
               while(!done) {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     this.fromAppId_ = input.readStringRequireUtf8();
                     break;
                  case 18:
                     this.from_ = input.readStringRequireUtf8();
                     break;
                  case 24:
                     this.fromDomain_ = input.readInt32();
                     break;
                  case 34:
                     this.fromName_ = input.readStringRequireUtf8();
                     break;
                  case 42:
                     this.guid_ = input.readStringRequireUtf8();
                     break;
                  case 50:
                     this.to_ = input.readStringRequireUtf8();
                     break;
                  case 56:
                     this.toDomain_ = input.readInt32();
                     break;
                  case 66:
                     this.toAppId_ = input.readStringRequireUtf8();
                     break;
                  case 72:
                     this.chatId_ = input.readInt64();
                     break;
                  case 82:
                     this.sceneId_ = input.readStringRequireUtf8();
                     break;
                  case 90:
                     this.content_ = input.readStringRequireUtf8();
                     break;
                  case 96:
                     this.type_ = input.readInt32();
                     break;
                  case 104:
                     this.cardId_ = input.readInt32();
                     break;
                  case 114:
                     this.trackingId_ = input.readStringRequireUtf8();
                     break;
                  case 120:
                     this.source_ = input.readInt32();
                     break;
                  case 130:
                     this.ext_ = input.readStringRequireUtf8();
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
         return Kf2CCardMsg.internal_static_protocol_protobuf_Kf2CCardMsgRequest_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return Kf2CCardMsg.internal_static_protocol_protobuf_Kf2CCardMsgRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(Kf2CCardMsg.Kf2CCardMsgRequest.class, Kf2CCardMsg.Kf2CCardMsgRequest.Builder.class);
      }

      public String getFromAppId() {
         Object ref = this.fromAppId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.fromAppId_ = s;
            return s;
         }
      }

      public ByteString getFromAppIdBytes() {
         Object ref = this.fromAppId_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.fromAppId_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public String getFrom() {
         Object ref = this.from_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.from_ = s;
            return s;
         }
      }

      public ByteString getFromBytes() {
         Object ref = this.from_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.from_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public int getFromDomain() {
         return this.fromDomain_;
      }

      public String getFromName() {
         Object ref = this.fromName_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.fromName_ = s;
            return s;
         }
      }

      public ByteString getFromNameBytes() {
         Object ref = this.fromName_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.fromName_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public String getGuid() {
         Object ref = this.guid_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.guid_ = s;
            return s;
         }
      }

      public ByteString getGuidBytes() {
         Object ref = this.guid_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.guid_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public String getTo() {
         Object ref = this.to_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.to_ = s;
            return s;
         }
      }

      public ByteString getToBytes() {
         Object ref = this.to_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.to_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public int getToDomain() {
         return this.toDomain_;
      }

      public String getToAppId() {
         Object ref = this.toAppId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.toAppId_ = s;
            return s;
         }
      }

      public ByteString getToAppIdBytes() {
         Object ref = this.toAppId_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.toAppId_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public long getChatId() {
         return this.chatId_;
      }

      public String getSceneId() {
         Object ref = this.sceneId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.sceneId_ = s;
            return s;
         }
      }

      public ByteString getSceneIdBytes() {
         Object ref = this.sceneId_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.sceneId_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public String getContent() {
         Object ref = this.content_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.content_ = s;
            return s;
         }
      }

      public ByteString getContentBytes() {
         Object ref = this.content_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.content_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public int getType() {
         return this.type_;
      }

      public int getCardId() {
         return this.cardId_;
      }

      public String getTrackingId() {
         Object ref = this.trackingId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.trackingId_ = s;
            return s;
         }
      }

      public ByteString getTrackingIdBytes() {
         Object ref = this.trackingId_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.trackingId_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public int getSource() {
         return this.source_;
      }

      public String getExt() {
         Object ref = this.ext_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.ext_ = s;
            return s;
         }
      }

      public ByteString getExtBytes() {
         Object ref = this.ext_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.ext_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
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
         if (!this.getFromAppIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.fromAppId_);
         }

         if (!this.getFromBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.from_);
         }

         if (this.fromDomain_ != 0) {
            output.writeInt32(3, this.fromDomain_);
         }

         if (!this.getFromNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.fromName_);
         }

         if (!this.getGuidBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, this.guid_);
         }

         if (!this.getToBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, this.to_);
         }

         if (this.toDomain_ != 0) {
            output.writeInt32(7, this.toDomain_);
         }

         if (!this.getToAppIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, this.toAppId_);
         }

         if (this.chatId_ != 0L) {
            output.writeInt64(9, this.chatId_);
         }

         if (!this.getSceneIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 10, this.sceneId_);
         }

         if (!this.getContentBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 11, this.content_);
         }

         if (this.type_ != 0) {
            output.writeInt32(12, this.type_);
         }

         if (this.cardId_ != 0) {
            output.writeInt32(13, this.cardId_);
         }

         if (!this.getTrackingIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 14, this.trackingId_);
         }

         if (this.source_ != 0) {
            output.writeInt32(15, this.source_);
         }

         if (!this.getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 16, this.ext_);
         }

         this.unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (!this.getFromAppIdBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(1, this.fromAppId_);
            }

            if (!this.getFromBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(2, this.from_);
            }

            if (this.fromDomain_ != 0) {
               size += CodedOutputStream.computeInt32Size(3, this.fromDomain_);
            }

            if (!this.getFromNameBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(4, this.fromName_);
            }

            if (!this.getGuidBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(5, this.guid_);
            }

            if (!this.getToBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(6, this.to_);
            }

            if (this.toDomain_ != 0) {
               size += CodedOutputStream.computeInt32Size(7, this.toDomain_);
            }

            if (!this.getToAppIdBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(8, this.toAppId_);
            }

            if (this.chatId_ != 0L) {
               size += CodedOutputStream.computeInt64Size(9, this.chatId_);
            }

            if (!this.getSceneIdBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(10, this.sceneId_);
            }

            if (!this.getContentBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(11, this.content_);
            }

            if (this.type_ != 0) {
               size += CodedOutputStream.computeInt32Size(12, this.type_);
            }

            if (this.cardId_ != 0) {
               size += CodedOutputStream.computeInt32Size(13, this.cardId_);
            }

            if (!this.getTrackingIdBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(14, this.trackingId_);
            }

            if (this.source_ != 0) {
               size += CodedOutputStream.computeInt32Size(15, this.source_);
            }

            if (!this.getExtBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(16, this.ext_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof Kf2CCardMsg.Kf2CCardMsgRequest)) {
            return super.equals(obj);
         } else {
            Kf2CCardMsg.Kf2CCardMsgRequest other = (Kf2CCardMsg.Kf2CCardMsgRequest)obj;
            if (!this.getFromAppId().equals(other.getFromAppId())) {
               return false;
            } else if (!this.getFrom().equals(other.getFrom())) {
               return false;
            } else if (this.getFromDomain() != other.getFromDomain()) {
               return false;
            } else if (!this.getFromName().equals(other.getFromName())) {
               return false;
            } else if (!this.getGuid().equals(other.getGuid())) {
               return false;
            } else if (!this.getTo().equals(other.getTo())) {
               return false;
            } else if (this.getToDomain() != other.getToDomain()) {
               return false;
            } else if (!this.getToAppId().equals(other.getToAppId())) {
               return false;
            } else if (this.getChatId() != other.getChatId()) {
               return false;
            } else if (!this.getSceneId().equals(other.getSceneId())) {
               return false;
            } else if (!this.getContent().equals(other.getContent())) {
               return false;
            } else if (this.getType() != other.getType()) {
               return false;
            } else if (this.getCardId() != other.getCardId()) {
               return false;
            } else if (!this.getTrackingId().equals(other.getTrackingId())) {
               return false;
            } else if (this.getSource() != other.getSource()) {
               return false;
            } else if (!this.getExt().equals(other.getExt())) {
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
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getFromAppId().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getFrom().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getFromDomain();
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getFromName().hashCode();
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getGuid().hashCode();
            hash = 37 * hash + 6;
            hash = 53 * hash + this.getTo().hashCode();
            hash = 37 * hash + 7;
            hash = 53 * hash + this.getToDomain();
            hash = 37 * hash + 8;
            hash = 53 * hash + this.getToAppId().hashCode();
            hash = 37 * hash + 9;
            hash = 53 * hash + Internal.hashLong(this.getChatId());
            hash = 37 * hash + 10;
            hash = 53 * hash + this.getSceneId().hashCode();
            hash = 37 * hash + 11;
            hash = 53 * hash + this.getContent().hashCode();
            hash = 37 * hash + 12;
            hash = 53 * hash + this.getType();
            hash = 37 * hash + 13;
            hash = 53 * hash + this.getCardId();
            hash = 37 * hash + 14;
            hash = 53 * hash + this.getTrackingId().hashCode();
            hash = 37 * hash + 15;
            hash = 53 * hash + this.getSource();
            hash = 37 * hash + 16;
            hash = 53 * hash + this.getExt().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static Kf2CCardMsg.Kf2CCardMsgRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (Kf2CCardMsg.Kf2CCardMsgRequest)PARSER.parseFrom(data);
      }

      public static Kf2CCardMsg.Kf2CCardMsgRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (Kf2CCardMsg.Kf2CCardMsgRequest)PARSER.parseFrom(data, extensionRegistry);
      }

      public static Kf2CCardMsg.Kf2CCardMsgRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (Kf2CCardMsg.Kf2CCardMsgRequest)PARSER.parseFrom(data);
      }

      public static Kf2CCardMsg.Kf2CCardMsgRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (Kf2CCardMsg.Kf2CCardMsgRequest)PARSER.parseFrom(data, extensionRegistry);
      }

      public static Kf2CCardMsg.Kf2CCardMsgRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (Kf2CCardMsg.Kf2CCardMsgRequest)PARSER.parseFrom(data);
      }

      public static Kf2CCardMsg.Kf2CCardMsgRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (Kf2CCardMsg.Kf2CCardMsgRequest)PARSER.parseFrom(data, extensionRegistry);
      }

      public static Kf2CCardMsg.Kf2CCardMsgRequest parseFrom(InputStream input) throws IOException {
         return (Kf2CCardMsg.Kf2CCardMsgRequest)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Kf2CCardMsg.Kf2CCardMsgRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (Kf2CCardMsg.Kf2CCardMsgRequest)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static Kf2CCardMsg.Kf2CCardMsgRequest parseDelimitedFrom(InputStream input) throws IOException {
         return (Kf2CCardMsg.Kf2CCardMsgRequest)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static Kf2CCardMsg.Kf2CCardMsgRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (Kf2CCardMsg.Kf2CCardMsgRequest)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static Kf2CCardMsg.Kf2CCardMsgRequest parseFrom(CodedInputStream input) throws IOException {
         return (Kf2CCardMsg.Kf2CCardMsgRequest)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Kf2CCardMsg.Kf2CCardMsgRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (Kf2CCardMsg.Kf2CCardMsgRequest)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public Kf2CCardMsg.Kf2CCardMsgRequest.Builder newBuilderForType() {
         return newBuilder();
      }

      public static Kf2CCardMsg.Kf2CCardMsgRequest.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static Kf2CCardMsg.Kf2CCardMsgRequest.Builder newBuilder(Kf2CCardMsg.Kf2CCardMsgRequest prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public Kf2CCardMsg.Kf2CCardMsgRequest.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new Kf2CCardMsg.Kf2CCardMsgRequest.Builder() : (new Kf2CCardMsg.Kf2CCardMsgRequest.Builder()).mergeFrom(this);
      }

      protected Kf2CCardMsg.Kf2CCardMsgRequest.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new Kf2CCardMsg.Kf2CCardMsgRequest.Builder(parent);
      }

      public static Kf2CCardMsg.Kf2CCardMsgRequest getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<Kf2CCardMsg.Kf2CCardMsgRequest> parser() {
         return PARSER;
      }

      public Parser<Kf2CCardMsg.Kf2CCardMsgRequest> getParserForType() {
         return PARSER;
      }

      public Kf2CCardMsg.Kf2CCardMsgRequest getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<Kf2CCardMsg.Kf2CCardMsgRequest.Builder> implements Kf2CCardMsg.Kf2CCardMsgRequestOrBuilder {
         private Object fromAppId_ = "";
         private Object from_ = "";
         private int fromDomain_;
         private Object fromName_ = "";
         private Object guid_ = "";
         private Object to_ = "";
         private int toDomain_;
         private Object toAppId_ = "";
         private long chatId_;
         private Object sceneId_ = "";
         private Object content_ = "";
         private int type_;
         private int cardId_;
         private Object trackingId_ = "";
         private int source_;
         private Object ext_ = "";

         public static final Descriptors.Descriptor getDescriptor() {
            return Kf2CCardMsg.internal_static_protocol_protobuf_Kf2CCardMsgRequest_descriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Kf2CCardMsg.internal_static_protocol_protobuf_Kf2CCardMsgRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(Kf2CCardMsg.Kf2CCardMsgRequest.class, Kf2CCardMsg.Kf2CCardMsgRequest.Builder.class);
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (Kf2CCardMsg.Kf2CCardMsgRequest.alwaysUseFieldBuilders) {
            }

         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder clear() {
            super.clear();
            this.fromAppId_ = "";
            this.from_ = "";
            this.fromDomain_ = 0;
            this.fromName_ = "";
            this.guid_ = "";
            this.to_ = "";
            this.toDomain_ = 0;
            this.toAppId_ = "";
            this.chatId_ = 0L;
            this.sceneId_ = "";
            this.content_ = "";
            this.type_ = 0;
            this.cardId_ = 0;
            this.trackingId_ = "";
            this.source_ = 0;
            this.ext_ = "";
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return Kf2CCardMsg.internal_static_protocol_protobuf_Kf2CCardMsgRequest_descriptor;
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest getDefaultInstanceForType() {
            return Kf2CCardMsg.Kf2CCardMsgRequest.getDefaultInstance();
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest build() {
            Kf2CCardMsg.Kf2CCardMsgRequest result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest buildPartial() {
            Kf2CCardMsg.Kf2CCardMsgRequest result = new Kf2CCardMsg.Kf2CCardMsgRequest(this);
            result.fromAppId_ = this.fromAppId_;
            result.from_ = this.from_;
            result.fromDomain_ = this.fromDomain_;
            result.fromName_ = this.fromName_;
            result.guid_ = this.guid_;
            result.to_ = this.to_;
            result.toDomain_ = this.toDomain_;
            result.toAppId_ = this.toAppId_;
            result.chatId_ = this.chatId_;
            result.sceneId_ = this.sceneId_;
            result.content_ = this.content_;
            result.type_ = this.type_;
            result.cardId_ = this.cardId_;
            result.trackingId_ = this.trackingId_;
            result.source_ = this.source_;
            result.ext_ = this.ext_;
            this.onBuilt();
            return result;
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder clone() {
            return (Kf2CCardMsg.Kf2CCardMsgRequest.Builder)super.clone();
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Kf2CCardMsg.Kf2CCardMsgRequest.Builder)super.setField(field, value);
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder clearField(Descriptors.FieldDescriptor field) {
            return (Kf2CCardMsg.Kf2CCardMsgRequest.Builder)super.clearField(field);
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Kf2CCardMsg.Kf2CCardMsgRequest.Builder)super.clearOneof(oneof);
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Kf2CCardMsg.Kf2CCardMsgRequest.Builder)super.setRepeatedField(field, index, value);
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Kf2CCardMsg.Kf2CCardMsgRequest.Builder)super.addRepeatedField(field, value);
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder mergeFrom(Message other) {
            if (other instanceof Kf2CCardMsg.Kf2CCardMsgRequest) {
               return this.mergeFrom((Kf2CCardMsg.Kf2CCardMsgRequest)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder mergeFrom(Kf2CCardMsg.Kf2CCardMsgRequest other) {
            if (other == Kf2CCardMsg.Kf2CCardMsgRequest.getDefaultInstance()) {
               return this;
            } else {
               if (!other.getFromAppId().isEmpty()) {
                  this.fromAppId_ = other.fromAppId_;
                  this.onChanged();
               }

               if (!other.getFrom().isEmpty()) {
                  this.from_ = other.from_;
                  this.onChanged();
               }

               if (other.getFromDomain() != 0) {
                  this.setFromDomain(other.getFromDomain());
               }

               if (!other.getFromName().isEmpty()) {
                  this.fromName_ = other.fromName_;
                  this.onChanged();
               }

               if (!other.getGuid().isEmpty()) {
                  this.guid_ = other.guid_;
                  this.onChanged();
               }

               if (!other.getTo().isEmpty()) {
                  this.to_ = other.to_;
                  this.onChanged();
               }

               if (other.getToDomain() != 0) {
                  this.setToDomain(other.getToDomain());
               }

               if (!other.getToAppId().isEmpty()) {
                  this.toAppId_ = other.toAppId_;
                  this.onChanged();
               }

               if (other.getChatId() != 0L) {
                  this.setChatId(other.getChatId());
               }

               if (!other.getSceneId().isEmpty()) {
                  this.sceneId_ = other.sceneId_;
                  this.onChanged();
               }

               if (!other.getContent().isEmpty()) {
                  this.content_ = other.content_;
                  this.onChanged();
               }

               if (other.getType() != 0) {
                  this.setType(other.getType());
               }

               if (other.getCardId() != 0) {
                  this.setCardId(other.getCardId());
               }

               if (!other.getTrackingId().isEmpty()) {
                  this.trackingId_ = other.trackingId_;
                  this.onChanged();
               }

               if (other.getSource() != 0) {
                  this.setSource(other.getSource());
               }

               if (!other.getExt().isEmpty()) {
                  this.ext_ = other.ext_;
                  this.onChanged();
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Kf2CCardMsg.Kf2CCardMsgRequest parsedMessage = null;

            try {
               parsedMessage = (Kf2CCardMsg.Kf2CCardMsgRequest)Kf2CCardMsg.Kf2CCardMsgRequest.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (Kf2CCardMsg.Kf2CCardMsgRequest)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public String getFromAppId() {
            Object ref = this.fromAppId_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.fromAppId_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getFromAppIdBytes() {
            Object ref = this.fromAppId_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.fromAppId_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setFromAppId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.fromAppId_ = value;
               this.onChanged();
               return this;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setFromAppIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               AbstractMessageLite.checkByteStringIsUtf8(value);
               this.fromAppId_ = value;
               this.onChanged();
               return this;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder clearFromAppId() {
            this.fromAppId_ = Kf2CCardMsg.Kf2CCardMsgRequest.getDefaultInstance().getFromAppId();
            this.onChanged();
            return this;
         }

         public String getFrom() {
            Object ref = this.from_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.from_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getFromBytes() {
            Object ref = this.from_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.from_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setFrom(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.from_ = value;
               this.onChanged();
               return this;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setFromBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               AbstractMessageLite.checkByteStringIsUtf8(value);
               this.from_ = value;
               this.onChanged();
               return this;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder clearFrom() {
            this.from_ = Kf2CCardMsg.Kf2CCardMsgRequest.getDefaultInstance().getFrom();
            this.onChanged();
            return this;
         }

         public int getFromDomain() {
            return this.fromDomain_;
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setFromDomain(int value) {
            this.fromDomain_ = value;
            this.onChanged();
            return this;
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder clearFromDomain() {
            this.fromDomain_ = 0;
            this.onChanged();
            return this;
         }

         public String getFromName() {
            Object ref = this.fromName_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.fromName_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getFromNameBytes() {
            Object ref = this.fromName_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.fromName_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setFromName(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.fromName_ = value;
               this.onChanged();
               return this;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setFromNameBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               AbstractMessageLite.checkByteStringIsUtf8(value);
               this.fromName_ = value;
               this.onChanged();
               return this;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder clearFromName() {
            this.fromName_ = Kf2CCardMsg.Kf2CCardMsgRequest.getDefaultInstance().getFromName();
            this.onChanged();
            return this;
         }

         public String getGuid() {
            Object ref = this.guid_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.guid_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getGuidBytes() {
            Object ref = this.guid_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.guid_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setGuid(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.guid_ = value;
               this.onChanged();
               return this;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setGuidBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               AbstractMessageLite.checkByteStringIsUtf8(value);
               this.guid_ = value;
               this.onChanged();
               return this;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder clearGuid() {
            this.guid_ = Kf2CCardMsg.Kf2CCardMsgRequest.getDefaultInstance().getGuid();
            this.onChanged();
            return this;
         }

         public String getTo() {
            Object ref = this.to_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.to_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getToBytes() {
            Object ref = this.to_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.to_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setTo(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.to_ = value;
               this.onChanged();
               return this;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setToBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               AbstractMessageLite.checkByteStringIsUtf8(value);
               this.to_ = value;
               this.onChanged();
               return this;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder clearTo() {
            this.to_ = Kf2CCardMsg.Kf2CCardMsgRequest.getDefaultInstance().getTo();
            this.onChanged();
            return this;
         }

         public int getToDomain() {
            return this.toDomain_;
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setToDomain(int value) {
            this.toDomain_ = value;
            this.onChanged();
            return this;
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder clearToDomain() {
            this.toDomain_ = 0;
            this.onChanged();
            return this;
         }

         public String getToAppId() {
            Object ref = this.toAppId_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.toAppId_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getToAppIdBytes() {
            Object ref = this.toAppId_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.toAppId_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setToAppId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.toAppId_ = value;
               this.onChanged();
               return this;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setToAppIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               AbstractMessageLite.checkByteStringIsUtf8(value);
               this.toAppId_ = value;
               this.onChanged();
               return this;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder clearToAppId() {
            this.toAppId_ = Kf2CCardMsg.Kf2CCardMsgRequest.getDefaultInstance().getToAppId();
            this.onChanged();
            return this;
         }

         public long getChatId() {
            return this.chatId_;
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setChatId(long value) {
            this.chatId_ = value;
            this.onChanged();
            return this;
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder clearChatId() {
            this.chatId_ = 0L;
            this.onChanged();
            return this;
         }

         public String getSceneId() {
            Object ref = this.sceneId_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.sceneId_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getSceneIdBytes() {
            Object ref = this.sceneId_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.sceneId_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setSceneId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.sceneId_ = value;
               this.onChanged();
               return this;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setSceneIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               AbstractMessageLite.checkByteStringIsUtf8(value);
               this.sceneId_ = value;
               this.onChanged();
               return this;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder clearSceneId() {
            this.sceneId_ = Kf2CCardMsg.Kf2CCardMsgRequest.getDefaultInstance().getSceneId();
            this.onChanged();
            return this;
         }

         public String getContent() {
            Object ref = this.content_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.content_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getContentBytes() {
            Object ref = this.content_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.content_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setContent(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.content_ = value;
               this.onChanged();
               return this;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setContentBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               AbstractMessageLite.checkByteStringIsUtf8(value);
               this.content_ = value;
               this.onChanged();
               return this;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder clearContent() {
            this.content_ = Kf2CCardMsg.Kf2CCardMsgRequest.getDefaultInstance().getContent();
            this.onChanged();
            return this;
         }

         public int getType() {
            return this.type_;
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setType(int value) {
            this.type_ = value;
            this.onChanged();
            return this;
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder clearType() {
            this.type_ = 0;
            this.onChanged();
            return this;
         }

         public int getCardId() {
            return this.cardId_;
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setCardId(int value) {
            this.cardId_ = value;
            this.onChanged();
            return this;
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder clearCardId() {
            this.cardId_ = 0;
            this.onChanged();
            return this;
         }

         public String getTrackingId() {
            Object ref = this.trackingId_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.trackingId_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getTrackingIdBytes() {
            Object ref = this.trackingId_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.trackingId_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setTrackingId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.trackingId_ = value;
               this.onChanged();
               return this;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setTrackingIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               AbstractMessageLite.checkByteStringIsUtf8(value);
               this.trackingId_ = value;
               this.onChanged();
               return this;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder clearTrackingId() {
            this.trackingId_ = Kf2CCardMsg.Kf2CCardMsgRequest.getDefaultInstance().getTrackingId();
            this.onChanged();
            return this;
         }

         public int getSource() {
            return this.source_;
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setSource(int value) {
            this.source_ = value;
            this.onChanged();
            return this;
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder clearSource() {
            this.source_ = 0;
            this.onChanged();
            return this;
         }

         public String getExt() {
            Object ref = this.ext_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.ext_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getExtBytes() {
            Object ref = this.ext_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.ext_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setExt(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ext_ = value;
               this.onChanged();
               return this;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder setExtBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               AbstractMessageLite.checkByteStringIsUtf8(value);
               this.ext_ = value;
               this.onChanged();
               return this;
            }
         }

         public Kf2CCardMsg.Kf2CCardMsgRequest.Builder clearExt() {
            this.ext_ = Kf2CCardMsg.Kf2CCardMsgRequest.getDefaultInstance().getExt();
            this.onChanged();
            return this;
         }

         public final Kf2CCardMsg.Kf2CCardMsgRequest.Builder setUnknownFields(UnknownFieldSet fields) {
            return (Kf2CCardMsg.Kf2CCardMsgRequest.Builder)super.setUnknownFields(fields);
         }

         public final Kf2CCardMsg.Kf2CCardMsgRequest.Builder mergeUnknownFields(UnknownFieldSet fields) {
            return (Kf2CCardMsg.Kf2CCardMsgRequest.Builder)super.mergeUnknownFields(fields);
         }
      }
   }

   public interface Kf2CCardMsgRequestOrBuilder extends MessageOrBuilder {
      String getFromAppId();

      ByteString getFromAppIdBytes();

      String getFrom();

      ByteString getFromBytes();

      int getFromDomain();

      String getFromName();

      ByteString getFromNameBytes();

      String getGuid();

      ByteString getGuidBytes();

      String getTo();

      ByteString getToBytes();

      int getToDomain();

      String getToAppId();

      ByteString getToAppIdBytes();

      long getChatId();

      String getSceneId();

      ByteString getSceneIdBytes();

      String getContent();

      ByteString getContentBytes();

      int getType();

      int getCardId();

      String getTrackingId();

      ByteString getTrackingIdBytes();

      int getSource();

      String getExt();

      ByteString getExtBytes();
   }

   public interface Kf2CCardMsgResponseOrBuilder extends MessageOrBuilder {
      long getMsgid();

      long getTimestamp();
   }
}
