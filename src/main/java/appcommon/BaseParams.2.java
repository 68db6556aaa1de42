package appcommon;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class BaseParams {  

  /**
   * Protobuf type {@code appcommon.RequestParams}
   */
  public  static final class RequestParams extends
      GeneratedMessageLite<
          RequestParams, RequestParams.Builder> implements
      // @@protoc_insertion_point(message_implements:appcommon.RequestParams)
      RequestParamsOrBuilder {
    /**
     * Null until the first GET_PARSER request creates it.
     */
    private static volatile Parser<RequestParams> PARSER;
    /**
     * Shared empty instance used as the prototype for parsing, builders and default values. It is
     * handed out by getDefaultInstance, so nothing may mutate it.
     */
    private static final RequestParams DEFAULT_INSTANCE = new RequestParams();
    private int bitField0_;
    private RequestCommParams commParams_;
    private Internal.ProtobufList<ColdStartEvent> coldStartEvents_ =
        emptyProtobufList();
    private Internal.ProtobufList<ApiEvent> apiEvents_ =
        emptyProtobufList();
    private Internal.ProtobufList<PicEvent> picEvents_ =
        emptyProtobufList();
    private Internal.ProtobufList<WebViewEvent> webviewEvents_ =
        emptyProtobufList();
    private Internal.ProtobufList<NativeEvent> nativeEvents_ =
        emptyProtobufList();
    private Internal.ProtobufList<CpuEvent> cpuEvents_ =
        emptyProtobufList();
    private Internal.ProtobufList<MemoryEvent> memoryEvents_ =
        emptyProtobufList();
    private Internal.ProtobufList<BatteryEvent> batteryEvents_ =
        emptyProtobufList();
    private Internal.ProtobufList<OffcacheEvent> offcacheEvents_ =
        emptyProtobufList();
    private Internal.ProtobufList<NativeapiEvent> nativeapiEvents_ =
        emptyProtobufList();
    private Internal.ProtobufList<WebBlankEvent> webblankEvents_ =
        emptyProtobufList();
    private Internal.ProtobufList<ApiEventV2> apiEventsV2_ =
        emptyProtobufList();

    /**
     * <code>repeated .appcommon.ApiEventV2 api_events_v2 = 13;</code>
     */
    @Override
    public ApiEventV2 getApiEventsV2(int index) {
      // index must lie between 0 and count - 1, as for any List.get.
      return apiEventsV2_.get(index);
    }
    /**
     * <code>repeated .appcommon.ApiEventV2 api_events_v2 = 13;</code>
     */
    public ApiEventV2OrBuilder getApiEventsV2OrBuilder(
        int index) {
      return apiEventsV2_.get(index);
    }
    /**
     * Every mutator below calls this before writing. When the check fails, the field is pointed at
     * a mutableCopy, so the list it held before is left untouched.
     */
    private void ensureApiEventsV2IsMutable() {
      if (!apiEventsV2_.a()) {
        apiEventsV2_ = mutableCopy(apiEventsV2_);
       }
    }

    /**
     * <code>repeated .appcommon.ApiEventV2 api_events_v2 = 13;</code>
     */
    private void setApiEventsV2(
        int index, ApiEventV2 value) {
      // A null element is rejected before the list is touched, so a failed call leaves
      // apiEventsV2_ unchanged.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureApiEventsV2IsMutable();
      apiEventsV2_.set(index, value);
    }
    /**
     * <code>repeated .appcommon.ApiEventV2 api_events_v2 = 13;</code>
     */
    private void setApiEventsV2(
        int index, ApiEventV2.Builder builderForValue) {
      // A null builderForValue throws NullPointerException from build(), after the list may
      // already have been replaced by a copy.
      ensureApiEventsV2IsMutable();
      apiEventsV2_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .appcommon.ApiEventV2 api_events_v2 = 13;</code>
     */
    private void addApiEventsV2(ApiEventV2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureApiEventsV2IsMutable();
      apiEventsV2_.add(value);
    }
    /**
     * <code>repeated .appcommon.ApiEventV2 api_events_v2 = 13;</code>
     */
    private void addApiEventsV2(
        int index, ApiEventV2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureApiEventsV2IsMutable();
      apiEventsV2_.add(index, value);
    }
    /**
     * <code>repeated .appcommon.ApiEventV2 api_events_v2 = 13;</code>
     */
    private void addApiEventsV2(
        ApiEventV2.Builder builderForValue) {
      ensureApiEventsV2IsMutable();
      apiEventsV2_.add(builderForValue.build());
    }
    /**
     * <code>repeated .appcommon.ApiEventV2 api_events_v2 = 13;</code>
     */
    private void addApiEventsV2(
        int index, ApiEventV2.Builder builderForValue) {
      ensureApiEventsV2IsMutable();
      apiEventsV2_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .appcommon.ApiEventV2 api_events_v2 = 13;</code>
     */
    private void addAllApiEventsV2(
        Iterable<? extends ApiEventV2> values) {
      // The list is prepared once, then the whole batch is appended.
      ensureApiEventsV2IsMutable();
      AbstractMessageLite.addAll(
          values, apiEventsV2_);
    }
    /**
     * <code>repeated .appcommon.ApiEventV2 api_events_v2 = 13;</code>
     */
    private void clearApiEventsV2() {
      // A new empty list replaces the field instead of clearing the old one, so a list handed out
      // earlier keeps its elements.
      apiEventsV2_ = emptyProtobufList();
    }
    /**
     * <code>repeated .appcommon.ApiEventV2 api_events_v2 = 13;</code>
     */
    private void removeApiEventsV2(int index) {
      ensureApiEventsV2IsMutable();
      apiEventsV2_.remove(index);
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in ascending field number. commParams_ is written only when non-null,
      // and an empty repeated list writes nothing.
      if (commParams_ != null) {
        output.a(1, getCommParams());
      }
      for (int i = 0; i < coldStartEvents_.size(); i++) {
        output.a(2, coldStartEvents_.get(i));
      }
      for (int i = 0; i < apiEvents_.size(); i++) {
        output.a(3, apiEvents_.get(i));
      }
      for (int i = 0; i < picEvents_.size(); i++) {
        output.a(4, picEvents_.get(i));
      }
      for (int i = 0; i < webviewEvents_.size(); i++) {
        output.a(5, webviewEvents_.get(i));
      }
      for (int i = 0; i < nativeEvents_.size(); i++) {
        output.a(6, nativeEvents_.get(i));
      }
      for (int i = 0; i < cpuEvents_.size(); i++) {
        output.a(7, cpuEvents_.get(i));
      }
      for (int i = 0; i < memoryEvents_.size(); i++) {
        output.a(8, memoryEvents_.get(i));
      }
      for (int i = 0; i < batteryEvents_.size(); i++) {
        output.a(9, batteryEvents_.get(i));
      }
      for (int i = 0; i < offcacheEvents_.size(); i++) {
        output.a(10, offcacheEvents_.get(i));
      }
      for (int i = 0; i < nativeapiEvents_.size(); i++) {
        output.a(11, nativeapiEvents_.get(i));
      }
      for (int i = 0; i < webblankEvents_.size(); i++) {
        output.a(12, webblankEvents_.get(i));
      }
      for (int i = 0; i < apiEventsV2_.size(); i++) {
        output.a(13, apiEventsV2_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 marks the size as not yet computed. Once stored, the value is returned without
      // recounting, so a field changed after the first call would not be reflected.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // This must count exactly the fields writeTo emits, under the same conditions. Otherwise
      // length prefixes computed from this size disagree with the bytes actually written.
      if (commParams_ != null) {
        size += CodedOutputStream
          .c(1, getCommParams());
      }
      for (int i = 0; i < coldStartEvents_.size(); i++) {
        size += CodedOutputStream
          .c(2, coldStartEvents_.get(i));
      }
      for (int i = 0; i < apiEvents_.size(); i++) {
        size += CodedOutputStream
          .c(3, apiEvents_.get(i));
      }
      for (int i = 0; i < picEvents_.size(); i++) {
        size += CodedOutputStream
          .c(4, picEvents_.get(i));
      }
      for (int i = 0; i < webviewEvents_.size(); i++) {
        size += CodedOutputStream
          .c(5, webviewEvents_.get(i));
      }
      for (int i = 0; i < nativeEvents_.size(); i++) {
        size += CodedOutputStream
          .c(6, nativeEvents_.get(i));
      }
      for (int i = 0; i < cpuEvents_.size(); i++) {
        size += CodedOutputStream
          .c(7, cpuEvents_.get(i));
      }
      for (int i = 0; i < memoryEvents_.size(); i++) {
        size += CodedOutputStream
          .c(8, memoryEvents_.get(i));
      }
      for (int i = 0; i < batteryEvents_.size(); i++) {
        size += CodedOutputStream
          .c(9, batteryEvents_.get(i));
      }
      for (int i = 0; i < offcacheEvents_.size(); i++) {
        size += CodedOutputStream
          .c(10, offcacheEvents_.get(i));
      }
      for (int i = 0; i < nativeapiEvents_.size(); i++) {
        size += CodedOutputStream
          .c(11, nativeapiEvents_.get(i));
      }
      for (int i = 0; i < webblankEvents_.size(); i++) {
        size += CodedOutputStream
          .c(12, webblankEvents_.get(i));
      }
      for (int i = 0; i < apiEventsV2_.size(); i++) {
        size += CodedOutputStream
          .c(13, apiEventsV2_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static RequestParams parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Every parse overload uses DEFAULT_INSTANCE as the prototype for the message it returns.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RequestParams parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RequestParams parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RequestParams parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RequestParams parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RequestParams parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length ahead of the message bytes, the framing written by writeDelimitedTo.
     */
    public static RequestParams parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RequestParams parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RequestParams parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RequestParams parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RequestParams prototype) {
      // The prototype is merged onto a builder made from the empty default. Repeated fields are
      // appended, and on an empty start that yields the same elements in the same order.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RequestParams();
        }
        case IS_INITIALIZED: {
          // A non-null result reports the message as initialized, and this case returns one
          // unconditionally.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Every repeated list receives the same call; keep this block in step with the list
          // fields declared above.
          coldStartEvents_.b();
          apiEvents_.b();
          picEvents_.b();
          webviewEvents_.b();
          nativeEvents_.b();
          cpuEvents_.b();
          memoryEvents_.b();
          batteryEvents_.b();
          offcacheEvents_.b();
          nativeapiEvents_.b();
          webblankEvents_.b();
          apiEventsV2_.b();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          RequestParams other = (RequestParams) arg1;
          commParams_ = visitor.a(commParams_, other.commParams_);
          coldStartEvents_ = visitor.a(coldStartEvents_, other.coldStartEvents_);
          apiEvents_ = visitor.a(apiEvents_, other.apiEvents_);
          picEvents_ = visitor.a(picEvents_, other.picEvents_);
          webviewEvents_ = visitor.a(webviewEvents_, other.webviewEvents_);
          nativeEvents_ = visitor.a(nativeEvents_, other.nativeEvents_);
          cpuEvents_ = visitor.a(cpuEvents_, other.cpuEvents_);
          memoryEvents_ = visitor.a(memoryEvents_, other.memoryEvents_);
          batteryEvents_ = visitor.a(batteryEvents_, other.batteryEvents_);
          offcacheEvents_ = visitor.a(offcacheEvents_, other.offcacheEvents_);
          nativeapiEvents_ = visitor.a(nativeapiEvents_, other.nativeapiEvents_);
          webblankEvents_ = visitor.a(webblankEvents_, other.webblankEvents_);
          apiEventsV2_ = visitor.a(apiEventsV2_, other.apiEventsV2_);
          // Presence bits are combined only for the merge visitor; any other visitor leaves
          // bitField0_ as it was.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.a) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.a();
              // Each tag is (field number << 3) | wire type, and every field here is
              // length-delimited (wire type 2). For example 10 = (1 << 3) | 2 for comm_params, 18
              // = (2 << 3) | 2 for cold_start_events and 106 = (13 << 3) | 2 for api_events_v2. A
              // new field needs its case here as well as matching entries in writeTo and
              // getSerializedSize.
              switch (tag) {
                // Tag 0 is never a valid field tag; it is read at the end of input and ends the
                // loop.
                case 0:
                  done = true;
                  break;
                case 10: {
                  // A second occurrence of field 1 does not replace the first. The earlier value
                  // is turned into a builder and the newly read message is merged onto it.
                  RequestCommParams.Builder subBuilder = null;
                  if (commParams_ != null) {
                    subBuilder = commParams_.toBuilder();
                  }
                  commParams_ = input.a(RequestCommParams.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(commParams_);
                    commParams_ = subBuilder.buildPartial();
                  }
                  break;
                }
                case 18: {
                  // Each occurrence of a repeated tag appends one element, so elements keep the
                  // order they had on the wire.
                  if (!coldStartEvents_.a()) {
                    coldStartEvents_ = mutableCopy(coldStartEvents_);
                  }
                  coldStartEvents_.add(input.a(ColdStartEvent.parser(), extensionRegistry));
                  break;
                }
                case 26: {
                  if (!apiEvents_.a()) {
                    apiEvents_ = mutableCopy(apiEvents_);
                  }
                  apiEvents_.add(input.a(ApiEvent.parser(), extensionRegistry));
                  break;
                }
                case 34: {
                  if (!picEvents_.a()) {
                    picEvents_ = mutableCopy(picEvents_);
                  }
                  picEvents_.add(input.a(PicEvent.parser(), extensionRegistry));
                  break;
                }
                case 42: {
                  if (!webviewEvents_.a()) {
                    webviewEvents_ = mutableCopy(webviewEvents_);
                  }
                  webviewEvents_.add(input.a(WebViewEvent.parser(), extensionRegistry));
                  break;
                }
                case 50: {
                  if (!nativeEvents_.a()) {
                    nativeEvents_ = mutableCopy(nativeEvents_);
                  }
                  nativeEvents_.add(input.a(NativeEvent.parser(), extensionRegistry));
                  break;
                }
                case 58: {
                  if (!cpuEvents_.a()) {
                    cpuEvents_ = mutableCopy(cpuEvents_);
                  }
                  cpuEvents_.add(input.a(CpuEvent.parser(), extensionRegistry));
                  break;
                }
                case 66: {
                  if (!memoryEvents_.a()) {
                    memoryEvents_ = mutableCopy(memoryEvents_);
                  }
                  memoryEvents_.add(input.a(MemoryEvent.parser(), extensionRegistry));
                  break;
                }
                case 74: {
                  if (!batteryEvents_.a()) {
                    batteryEvents_ = mutableCopy(batteryEvents_);
                  }
                  batteryEvents_.add(input.a(BatteryEvent.parser(), extensionRegistry));
                  break;
                }
                case 82: {
                  if (!offcacheEvents_.a()) {
                    offcacheEvents_ = mutableCopy(offcacheEvents_);
                  }
                  offcacheEvents_.add(input.a(OffcacheEvent.parser(), extensionRegistry));
                  break;
                }
                case 90: {
                  if (!nativeapiEvents_.a()) {
                    nativeapiEvents_ = mutableCopy(nativeapiEvents_);
                  }
                  nativeapiEvents_.add(input.a(NativeapiEvent.parser(), extensionRegistry));
                  break;
                }
                case 98: {
                  if (!webblankEvents_.a()) {
                    webblankEvents_ = mutableCopy(webblankEvents_);
                  }
                  webblankEvents_.add(input.a(WebBlankEvent.parser(), extensionRegistry));
                  break;
                }
                case 106: {
                  if (!apiEventsV2_.a()) {
                    apiEventsV2_ = mutableCopy(apiEventsV2_);
                  }
                  apiEventsV2_.add(input.a(ApiEventV2.parser(), extensionRegistry));
                  break;
                }
                default: {
                  // unknown field: stop when it cannot be skipped
                  if (!input.b(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The partly filled message is attached to the exception. It is wrapped in
              // RuntimeException because dynamicMethod declares no checked exceptions.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Other I/O failures take the same path; they are converted to
              // InvalidProtocolBufferException, and only the message text is carried over.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // Falls through to the final return, so parsing into this instance returns
          // DEFAULT_INSTANCE, not this.
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          break;
        }
        case GET_PARSER: {
          // Double-checked lazy creation. PARSER is volatile, so a thread that sees it non-null
          // also sees a fully built parser, and at most one parser is stored.
          if (PARSER == null) {
            synchronized (RequestParams.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
      // GET_DEFAULT_INSTANCE and MERGE_FROM_STREAM both end here.
      return DEFAULT_INSTANCE;
    }

    public static RequestParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<RequestParams> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Protobuf type {@code appcommon.RequestParams}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          RequestParams, Builder> implements
        // @@protoc_insertion_point(builder_implements:appcommon.RequestParams)
        RequestParamsOrBuilder {
      // Construct using appcommon.BaseParams.RequestParams.newBuilder()
      private Builder() {
        // The builder starts from DEFAULT_INSTANCE. Each mutator calls copyOnWrite first so the
        // shared default is never changed in place.
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional .appcommon.RequestCommParams comm_params = 1;</code>
       */
      @Override
      public boolean hasCommParams() {
        return instance.hasCommParams();
      }
      /**
       * <code>optional .appcommon.RequestCommParams comm_params = 1;</code>
       */
      @Override
      public RequestCommParams getCommParams() {
        return instance.getCommParams();
      }
      /**
       * <code>optional .appcommon.RequestCommParams comm_params = 1;</code>
       */
      public Builder setCommParams(RequestCommParams value) {
        // copyOnWrite runs before each change, so a message already returned by build() is not
        // altered by later calls on this builder.
        copyOnWrite();
        instance.setCommParams(value);
        return this;
        }
      /**
       * <code>optional .appcommon.RequestCommParams comm_params = 1;</code>
       */
      public Builder setCommParams(
          RequestCommParams.Builder builderForValue) {
        copyOnWrite();
        instance.setCommParams(builderForValue);
        return this;
      }
      /**
       * <code>optional .appcommon.RequestCommParams comm_params = 1;</code>
       */
      public Builder mergeCommParams(RequestCommParams value) {
        copyOnWrite();
        instance.mergeCommParams(value);
        return this;
      }
      /**
       * <code>optional .appcommon.RequestCommParams comm_params = 1;</code>
       */
      public Builder clearCommParams() {  copyOnWrite();
        instance.clearCommParams();
        return this;
      }

      /**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      @Override
      public List<ColdStartEvent> getColdStartEventsList() {
        // The returned view is read-only. Changes must go through the add, set and remove methods,
        // which call copyOnWrite.
        return Collections.unmodifiableList(
            instance.getColdStartEventsList());
      }
      /**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      @Override
      public int getColdStartEventsCount() {
        return instance.getColdStartEventsCount();
      }/**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      @Override
      public ColdStartEvent getColdStartEvents(int index) {
        return instance.getColdStartEvents(index);
      }
      /**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      public Builder setColdStartEvents(
          int index, ColdStartEvent value) {
        copyOnWrite();
        // Index bounds and null checks are left to the instance method; the builder adds none of
        // its own.
        instance.setColdStartEvents(index, value);
        return this;
      }
      /**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      public Builder setColdStartEvents(
          int index, ColdStartEvent.Builder builderForValue) {
        copyOnWrite();
        instance.setColdStartEvents(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      public Builder addColdStartEvents(ColdStartEvent value) {
        copyOnWrite();
        instance.addColdStartEvents(value);
        return this;
      }
      /**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      public Builder addColdStartEvents(
          int index, ColdStartEvent value) {
        copyOnWrite();
        instance.addColdStartEvents(index, value);
        return this;
      }
      /**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      public Builder addColdStartEvents(
          ColdStartEvent.Builder builderForValue) {
        copyOnWrite();
        instance.addColdStartEvents(builderForValue);
        return this;
      }
      /**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      public Builder addColdStartEvents(
          int index, ColdStartEvent.Builder builderForValue) {
        copyOnWrite();
        instance.addColdStartEvents(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      public Builder addAllColdStartEvents(
          Iterable<? extends ColdStartEvent> values) {
        copyOnWrite();
        instance.addAllColdStartEvents(values);
        return this;
      }
      /**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      public Builder clearColdStartEvents() {
        copyOnWrite();
        instance.clearColdStartEvents();
        return this;
      }
      /**
       * <code>repeated .appcommon.ColdStartEvent cold_start_events = 2;</code>
       */
      public Builder removeColdStartEvents(int index) {
        copyOnWrite();
        instance.removeColdStartEvents(index);
        return this;
      }

      /**
       * <code>repeated .appcommon.ApiEvent api_events = 3;</code>
       */
      @Override
      public List<ApiEvent> getApiEventsList() {
        return Collections.unmodifiableList(
            instance.getApiEventsList());
      }
      /**
       * <code>repeated .appcommon.ApiEvent api_events = 3;</code>
       */
      @Override
      public int getApiEventsCount() {
        return instance.getApiEventsCount();
      }/**
       * <code>repeated .appcommon.ApiEvent api_events = 3;</code>
       */
      @Override
      public ApiEvent getApiEvents(int index) {
        return instance.getApiEvents(index);
      }
      /**
       * <code>repeated .appcommon.ApiEvent api_events = 3;</code>
       */
      public Builder setApiEvents(
          int index, ApiEvent value) {
        copyOnWrite();
        instance.setApiEvents(index, value);
        return this;
      }
    }
  }


}
