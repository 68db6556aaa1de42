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
import java.util.List;

/**
 * Holds the protobuf-lite messages for request parameters and battery events; the nested types
 * share one outer class.
 */
public final class BaseParams {

  public  static final class RequestParams extends
      GeneratedMessageLite<
          RequestParams, RequestParams.Builder> implements
      RequestParamsOrBuilder {

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          RequestParams, RequestParams.Builder> implements
          RequestParamsOrBuilder {

      public RequestParams.Builder clearApiEventsV2() {
        // Detaches the builder's instance first, so messages already built from this builder are
        // not changed.
        copyOnWrite();
        ((RequestParams) instance).clearApiEventsV2();
        return this;
      }

      public RequestParams.Builder removeApiEventsV2(int index) {
        copyOnWrite();
        ((RequestParams) instance).removeApiEventsV2(index);
        return this;
      }
    }
  }

  /**
   * Read view shared by RequestParams and its Builder. hasCommParams tells an unset commParams
   * apart from one set to its default.
   */
  public interface RequestParamsOrBuilder extends
      MessageLiteOrBuilder {
    ApiEvent getApiEvents(int index);

    int getApiEventsCount();

    List<ApiEvent> getApiEventsList();

    ApiEventV2 getApiEventsV2(int index);

    int getApiEventsV2Count();

    List<ApiEventV2> getApiEventsV2List();

    BatteryEvent getBatteryEvents(int index);

    int getBatteryEventsCount();

    List<BatteryEvent> getBatteryEventsList();

    ColdStartEvent getColdStartEvents(int index);

    int getColdStartEventsCount();

    List<ColdStartEvent> getColdStartEventsList();

    RequestCommParams getCommParams();

    CpuEvent getCpuEvents(int index);

    int getCpuEventsCount();

    List<CpuEvent> getCpuEventsList();

    MemoryEvent getMemoryEvents(int index);

    int getMemoryEventsCount();

    List<MemoryEvent> getMemoryEventsList();

    NativeEvent getNativeEvents(int index);

    int getNativeEventsCount();

    List<NativeEvent> getNativeEventsList();

    NativeapiEvent getNativeapiEvents(int index);

    int getNativeapiEventsCount();

    List<NativeapiEvent> getNativeapiEventsList();

    OffcacheEvent getOffcacheEvents(int index);

    int getOffcacheEventsCount();

    List<OffcacheEvent> getOffcacheEventsList();

    PicEvent getPicEvents(int index);

    int getPicEventsCount();

    List<PicEvent> getPicEventsList();

    WebBlankEvent getWebblankEvents(int index);

    int getWebblankEventsCount();

    List<WebBlankEvent> getWebblankEventsList();

    WebViewEvent getWebviewEvents(int index);

    int getWebviewEventsCount();

    List<WebViewEvent> getWebviewEventsList();

    boolean hasCommParams();
  }

  /**
   * Battery reading for one page. The field numbers 1 to 3 are the wire identity, so changing one
   * breaks data encoded earlier.
   */
  public  static final class BatteryEvent extends
      GeneratedMessageLite<
          BatteryEvent, BatteryEvent.Builder> implements
      BatteryEventOrBuilder {
    public static final int CURRENT_PAGE_FIELD_NUMBER = 3;
    public static final int DEVICE_BATTERY_FIELD_NUMBER = 2;
    public static final int EVENT_PARAMS_FIELD_NUMBER = 1;
    private static volatile Parser<BatteryEvent> PARSER;
    private static final BatteryEvent DEFAULT_INSTANCE = new BatteryEvent();
    private float deviceBattery_;
    private EventCommParams eventParams_;
    private String currentPage_ = "";

    static {
      // This instance is shared by newBuilder, the parser and the getEventParams fallback, so it
      // must stay frozen.
      DEFAULT_INSTANCE.makeImmutable();
    }

    private BatteryEvent() {}

    @Override
    public boolean hasEventParams() {
      return eventParams_ != null;
    }

    @Override
    public EventCommParams getEventParams() {
      EventCommParams params = this.eventParams_;
      // Never returns null; an unset field reads as the default instance, so use hasEventParams to
      // test presence.
      return params == null ? EventCommParams.getDefaultInstance() : params;
    }

    private void setEventParams(EventCommParams value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.eventParams_ = value;
    }

    private void setEventParams(
        EventCommParams.Builder builderForValue) {
      // Stores a built snapshot, so later edits to the builder do not reach this message.
      eventParams_ = builderForValue.build();
    }

    private void mergeEventParams(EventCommParams value) {
      EventCommParams current = this.eventParams_;
      // An unset or default value has nothing to merge into, so the incoming value is stored as
      // is.
      if (current != null &&
          current != EventCommParams.getDefaultInstance()) {
        this.eventParams_ =
          EventCommParams.newBuilder(this.eventParams_).mergeFrom(value).buildPartial();
      } else {
        this.eventParams_ = value;
      }
    }

    private void clearEventParams() {
      eventParams_ = null;
    }

    @Override
    public float getDeviceBattery() {
      return deviceBattery_;
    }

    /**
     * Any float is kept, but writeTo omits 0.0F and -0.0F, which compare equal to zero in Java;
     * NaN is not equal to zero, so it is written.
     */
    private void setDeviceBattery(float value) {
      this.deviceBattery_ = value;
    }

    private void clearDeviceBattery() {
      deviceBattery_ = 0.0F;
    }

    @Override
    public String getCurrentPage() {
      return currentPage_;
    }

    @Override
    public ByteString getCurrentPageBytes() {
      // Encodes a new ByteString on each call, so cache it if it is read often.
      return ByteString.copyFromUtf8(currentPage_);
    }

    private void setCurrentPage(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.currentPage_ = value;
    }

    private void clearCurrentPage() {
      // Resets to the default's value, which writeTo and getSerializedSize treat as absent.
      currentPage_ = getDefaultInstance().getCurrentPage();
    }

    private void setCurrentPageBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects bytes that are not valid UTF-8, so the field never holds a lossy decode.
      checkByteStringIsUtf8(value);
      currentPage_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Tests the field rather than the getter, so an unset eventParams is skipped while one set
      // to the default is still written.
      if (eventParams_ != null) {
        output.a(1, getEventParams());
      }
      float battery = this.deviceBattery_;
      if (battery != 0.0F) {
        output.a(2, battery);
      }
      if (!currentPage_.isEmpty()) {
        output.a(3, getCurrentPage());
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. The cached value stays valid because builders
      // copy before they mutate.
      int cached = this.memoizedSerializedSize;
      if (cached != -1) {
        return cached;
      }
      int size = 0;
      // These conditions must match writeTo exactly, or the computed size will not match the bytes
      // written.
      if (eventParams_ != null) {
        size = CodedOutputStream.c(1, getEventParams());
      }
      float battery = this.deviceBattery_;
      if (battery != 0.0F) {
        size += CodedOutputStream.b(2, battery);
      }
      if (!currentPage_.isEmpty()) {
        size += CodedOutputStream.b(3, getCurrentPage());
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    public static BatteryEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BatteryEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BatteryEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BatteryEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BatteryEvent parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BatteryEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BatteryEvent parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BatteryEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BatteryEvent parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BatteryEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BatteryEvent.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static BatteryEvent.Builder newBuilder(BatteryEvent prototype) {
      // Starts from a fresh default builder and merges the prototype in, giving an independent
      // copy.
      return ((BatteryEvent.Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new BatteryEvent();
        case IS_INITIALIZED:
          return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE:
          // Has no repeated or map fields to freeze.
          return null;
        case NEW_BUILDER:
          return new BatteryEvent.Builder();
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          BatteryEvent other = (BatteryEvent) arg1;
          eventParams_ = visitor.a(eventParams_, other.eventParams_);
          // The presence flags mirror writeTo: nonzero battery, non-empty page.
          deviceBattery_ = visitor.a(deviceBattery_ != 0.0F, deviceBattery_,
              other.deviceBattery_ != 0.0F, other.deviceBattery_);
          currentPage_ = visitor.a(!currentPage_.isEmpty(), currentPage_,
              !other.currentPage_.isEmpty(), other.currentPage_);
          GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.a;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // tag = (field number << 3) | wire type
              int tag = input.a();
              if (tag != 0) {
                // Field 1, length-delimited: (1 << 3) | 2 = 10.
                if (tag == 10) {
                  EventCommParams.Builder subBuilder;
                  // A repeated field 1 is merged into the value read earlier instead of replacing
                  // it.
                  if (eventParams_ != null) {
                    subBuilder = eventParams_.toBuilder();
                  } else {
                    subBuilder = null;
                  }
                  eventParams_ = input.a(EventCommParams.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(eventParams_);
                    eventParams_ = subBuilder.buildPartial();
                  }
                  continue;
                }
                // Field 2, 32-bit float: (2 << 3) | 5 = 21.
                if (tag == 21) {
                  deviceBattery_ = input.c();
                  continue;
                }
                // Field 3, length-delimited string: (3 << 3) | 2 = 26.
                if (tag == 26) {
                  currentPage_ = input.k();
                  continue;
                }
                // unknown fields are skipped
                if (input.b(tag)) {
                  continue;
                }
              }
              // Reached on tag 0, or when the skip call above returns false.
              done = true;
            } catch (InvalidProtocolBufferException e) {
              // The partly parsed message travels with the exception.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Other I/O failures are rethrown as a protocol error with the same message and the
              // partial message attached.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        // Falls through to the final return of the default instance, as MERGE_FROM_STREAM does.
        case GET_DEFAULT_INSTANCE:
          break;
        case GET_PARSER:
          // Double-checked locking: the volatile PARSER makes the published parser visible to
          // every thread, and the lock makes sure only one is created.
          if (PARSER == null) {
            synchronized (BatteryEvent.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }

    public static BatteryEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<BatteryEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          BatteryEvent, BatteryEvent.Builder> implements
        BatteryEventOrBuilder {
      /**
       * Builders start from the shared default and copy it on first write.
       */
      private Builder() {
        super(BatteryEvent.DEFAULT_INSTANCE);
      }

      @Override
      public boolean hasEventParams() {
        return instance.hasEventParams();
      }

      @Override
      public EventCommParams getEventParams() {
        return instance.getEventParams();
      }

      public BatteryEvent.Builder setEventParams(EventCommParams value) {
        copyOnWrite();
        ((BatteryEvent) instance).setEventParams(value);
        return this;
      }

      public BatteryEvent.Builder setEventParams(
          EventCommParams.Builder builderForValue) {
        copyOnWrite();
        ((BatteryEvent) instance).setEventParams(builderForValue);
        return this;
      }

      public BatteryEvent.Builder mergeEventParams(EventCommParams value) {
        copyOnWrite();
        ((BatteryEvent) instance).mergeEventParams(value);
        return this;
      }

      public BatteryEvent.Builder clearEventParams() {
        copyOnWrite();
        ((BatteryEvent) instance).clearEventParams();
        return this;
      }

      @Override
      public float getDeviceBattery() {
        return instance.getDeviceBattery();
      }

      public BatteryEvent.Builder setDeviceBattery(float value) {
        copyOnWrite();
        ((BatteryEvent) instance).setDeviceBattery(value);
        return this;
      }

      public BatteryEvent.Builder clearDeviceBattery() {
        copyOnWrite();
        ((BatteryEvent) instance).clearDeviceBattery();
        return this;
      }

      @Override
      public String getCurrentPage() {
        return instance.getCurrentPage();
      }

      @Override
      public ByteString getCurrentPageBytes() {
        return instance.getCurrentPageBytes();
      }

      public BatteryEvent.Builder setCurrentPage(String value) {
        copyOnWrite();
        ((BatteryEvent) instance).setCurrentPage(value);
        return this;
      }

      public BatteryEvent.Builder clearCurrentPage() {
        copyOnWrite();
        ((BatteryEvent) instance).clearCurrentPage();
        return this;
      }

      public BatteryEvent.Builder setCurrentPageBytes(ByteString value) {
        copyOnWrite();
        ((BatteryEvent) instance).setCurrentPageBytes(value);
        return this;
      }
    }
  }

  public interface BatteryEventOrBuilder extends
      MessageLiteOrBuilder {
    String getCurrentPage();

    ByteString getCurrentPageBytes();

    float getDeviceBattery();

    EventCommParams getEventParams();

    boolean hasEventParams();
  }
}
