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

public final class BaseParams {

  /**
   * Each string field has a String getter and a ByteString getter; the ByteString is the UTF-8
   * encoding of the String. The platform field offers both the raw number and the enum.
   */
  public interface RequestCommParamsOrBuilder extends
      MessageLiteOrBuilder {

    int getAppId();

    String getDeviceId();
    com.google.protobuf.ByteString
        getDeviceIdBytes();

    String getUserId();
    com.google.protobuf.ByteString
        getUserIdBytes();

    int getPlatformValue();
    Platform getPlatform();

    String getOsVersion();
    com.google.protobuf.ByteString
        getOsVersionBytes();

    String getAppVersion();
    com.google.protobuf.ByteString
        getAppVersionBytes();

    String getModel();
    com.google.protobuf.ByteString
        getModelBytes();

    String getScreenWh();
    com.google.protobuf.ByteString
        getScreenWhBytes();

    String getDpi();
    com.google.protobuf.ByteString
        getDpiBytes();

    String getCarrier();
    com.google.protobuf.ByteString
        getCarrierBytes();

    String getFactory();
    com.google.protobuf.ByteString
        getFactoryBytes();

    String getProvince();
    com.google.protobuf.ByteString
        getProvinceBytes();

    String getCity();
    com.google.protobuf.ByteString
        getCityBytes();

    long getAppStartTime();
  }
  /**
   * 公共请求参数
   */
  public  static final class RequestCommParams extends
      com.google.protobuf.GeneratedMessageLite<
          RequestCommParams, RequestCommParams.Builder> implements
      RequestCommParamsOrBuilder {
    /**
     * Created lazily under GET_PARSER. volatile is what makes the double-checked locking there
     * work.
     */
    private static volatile Parser<RequestCommParams> PARSER;
    private static final RequestCommParams DEFAULT_INSTANCE = new RequestCommParams();

    static {
      // Freezes the shared default instance. Every builder starts from it and every parse uses it
      // as the prototype, so it must never be changed.
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Every string field starts as "" rather than null. Together with the null checks in the
     * setters, this means the string getters never return null.
     */
    private RequestCommParams() {
       deviceId_ = "";
       userId_ = "";
       osVersion_ = "";
       appVersion_ = "";
       model_ = "";
       screenWh_ = "";
       dpi_ = "";
       carrier_ = "";
       factory_ = "";
       province_ = "";
       city_ = "";
    }
    /**
     * Field numbers identify fields on the wire. Changing one breaks data written with the old
     * number.
     */
    public static final int APP_ID_FIELD_NUMBER = 1;
    private int appId_;
    @Override
    public int getAppId() {
      return appId_;
    }
    /**
     * The setters are private, so only code inside this class can change the fields.
     */
    private void setAppId(int value) {
      
      appId_ = value;
    }
    private void clearAppId() {
      
      appId_ = 0;
    }

    public static final int DEVICE_ID_FIELD_NUMBER = 2;
    private String deviceId_;
    @Override
    public String getDeviceId() {
      return deviceId_;
    }
    @Override
    public com.google.protobuf.ByteString
        getDeviceIdBytes() {
      // Encodes the stored String on each call, so every call yields a new ByteString.
      return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
    }
    private void setDeviceId(
        String value) {
      // Rejecting null here keeps the rule that string fields are never null.
      if (value == null) {
        throw new NullPointerException();
      }
      deviceId_ = value;
    }
    private void clearDeviceId() {
      
      // Resets to the default instance's value, which the constructor sets for every string field.
      deviceId_ = getDefaultInstance().getDeviceId();
    }
    private void setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Bytes that are not valid UTF-8 are rejected before anything is stored. On failure the
      // field keeps its previous value.
      checkByteStringIsUtf8(value);
      deviceId_ = value.toStringUtf8();
    }

    public static final int USER_ID_FIELD_NUMBER = 3;
    private String userId_;
    @Override
    public String getUserId() {
      return userId_;
    }
    @Override
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }
    private void setUserId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      userId_ = value;
    }
    private void clearUserId() {
      
      userId_ = getDefaultInstance().getUserId();
    }
    private void setUserIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      userId_ = value.toStringUtf8();
    }

    public static final int PLATFORM_FIELD_NUMBER = 4;
    private int platform_;
    @Override
    public int getPlatformValue() {
      return platform_;
    }
    @Override
    public Platform getPlatform() {
      // Numbers with no matching Platform constant are kept as-is in platform_. Only this getter
      // maps them to UNRECOGNIZED; getPlatformValue returns the stored number.
      Platform result = Platform.forNumber(platform_);
      return result == null ? Platform.UNRECOGNIZED : result;
    }
    /**
     * Accepts any int, including numbers no Platform constant has. This is how unknown values
     * received from a peer can be kept.
     */
    private void setPlatformValue(int value) {
      platform_ = value;
    }
    private void setPlatform(Platform value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      // Only the number is stored, so an enum constant and its number are interchangeable for this
      // field.
      platform_ = value.getNumber();
    }
    private void clearPlatform() {
      
      platform_ = 0;
    }

    public static final int OS_VERSION_FIELD_NUMBER = 5;
    private String osVersion_;
    @Override
    public String getOsVersion() {
      return osVersion_;
    }
    @Override
    public com.google.protobuf.ByteString
        getOsVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(osVersion_);
    }
    private void setOsVersion(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      osVersion_ = value;
    }
    private void clearOsVersion() {
      
      osVersion_ = getDefaultInstance().getOsVersion();
    }
    private void setOsVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      osVersion_ = value.toStringUtf8();
    }

    public static final int APP_VERSION_FIELD_NUMBER = 6;
    private String appVersion_;
    @Override
    public String getAppVersion() {
      return appVersion_;
    }
    @Override
    public com.google.protobuf.ByteString
        getAppVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appVersion_);
    }
    private void setAppVersion(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      appVersion_ = value;
    }
    private void clearAppVersion() {
      
      appVersion_ = getDefaultInstance().getAppVersion();
    }
    private void setAppVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      appVersion_ = value.toStringUtf8();
    }

    public static final int MODEL_FIELD_NUMBER = 7;
    private String model_;
    @Override
    public String getModel() {
      return model_;
    }
    @Override
    public com.google.protobuf.ByteString
        getModelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(model_);
    }
    private void setModel(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      model_ = value;
    }
    private void clearModel() {
      
      model_ = getDefaultInstance().getModel();
    }
    private void setModelBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      model_ = value.toStringUtf8();
    }

    public static final int SCREEN_WH_FIELD_NUMBER = 8;
    private String screenWh_;
    @Override
    public String getScreenWh() {
      return screenWh_;
    }
    @Override
    public com.google.protobuf.ByteString
        getScreenWhBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(screenWh_);
    }
    private void setScreenWh(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      screenWh_ = value;
    }
    private void clearScreenWh() {
      
      screenWh_ = getDefaultInstance().getScreenWh();
    }
    private void setScreenWhBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      screenWh_ = value.toStringUtf8();
    }

    public static final int DPI_FIELD_NUMBER = 9;
    private String dpi_;
    @Override
    public String getDpi() {
      return dpi_;
    }
    @Override
    public com.google.protobuf.ByteString
        getDpiBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(dpi_);
    }
    private void setDpi(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      dpi_ = value;
    }
    private void clearDpi() {
      
      dpi_ = getDefaultInstance().getDpi();
    }
    private void setDpiBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      dpi_ = value.toStringUtf8();
    }

    public static final int CARRIER_FIELD_NUMBER = 10;
    private String carrier_;
    @Override
    public String getCarrier() {
      return carrier_;
    }
    @Override
    public com.google.protobuf.ByteString
        getCarrierBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(carrier_);
    }
    private void setCarrier(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      carrier_ = value;
    }
    private void clearCarrier() {
      
      carrier_ = getDefaultInstance().getCarrier();
    }
    private void setCarrierBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      carrier_ = value.toStringUtf8();
    }

    public static final int FACTORY_FIELD_NUMBER = 11;
    private String factory_;
    @Override
    public String getFactory() {
      return factory_;
    }
    @Override
    public com.google.protobuf.ByteString
        getFactoryBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(factory_);
    }
    private void setFactory(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      factory_ = value;
    }
    private void clearFactory() {
      
      factory_ = getDefaultInstance().getFactory();
    }
    private void setFactoryBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      factory_ = value.toStringUtf8();
    }

    public static final int PROVINCE_FIELD_NUMBER = 12;
    private String province_;
    @Override
    public String getProvince() {
      return province_;
    }
    @Override
    public com.google.protobuf.ByteString
        getProvinceBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(province_);
    }
    private void setProvince(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      province_ = value;
    }
    private void clearProvince() {
      
      province_ = getDefaultInstance().getProvince();
    }
    private void setProvinceBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      province_ = value.toStringUtf8();
    }

    public static final int CITY_FIELD_NUMBER = 13;
    private String city_;
    @Override
    public String getCity() {
      return city_;
    }
    @Override
    public com.google.protobuf.ByteString
        getCityBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(city_);
    }
    private void setCity(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      city_ = value;
    }
    private void clearCity() {
      
      city_ = getDefaultInstance().getCity();
    }
    private void setCityBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      city_ = value.toStringUtf8();
    }

    public static final int APP_START_TIME_FIELD_NUMBER = 14;
    private long appStartTime_;
    @Override
    public long getAppStartTime() {
      return appStartTime_;
    }
    private void setAppStartTime(long value) {
      
      appStartTime_ = value;
    }
    private void clearAppStartTime() {
      
      appStartTime_ = 0L;
    }

  }
  /**
   * Both net and eventLevel come as the raw int and as the enum. Unknown numbers survive only in
   * the int form.
   */
  public interface EventCommParamsOrBuilder extends
      MessageLiteOrBuilder {

    long getTimestamp();

    int getNetValue();
    NetworkStatus getNet();

    int getEventLevelValue();
    EventLevel getEventLevel();
  }
  /**
   * 事件日志，统计日志公共参数
   */
  public  static final class EventCommParams extends
      com.google.protobuf.GeneratedMessageLite<
          EventCommParams, EventCommParams.Builder> implements
      EventCommParamsOrBuilder {
    private static volatile Parser<EventCommParams> PARSER;
    /**
     * Must be created before the static block runs and before any Builder is made, because
     * Builder() passes it to its superclass.
     */
    private static final EventCommParams DEFAULT_INSTANCE = new EventCommParams();

    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    private EventCommParams() {
    }
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    private long timestamp_;
    @Override
    public long getTimestamp() {
      return timestamp_;
    }
    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    private void clearTimestamp() {
      
      timestamp_ = 0L;
    }

    public static final int NET_FIELD_NUMBER = 2;
    private int net_;
    @Override
    public int getNetValue() {
      return net_;
    }
    @Override
    public NetworkStatus getNet() {
      // Same mapping as for platform: an unknown number gives UNRECOGNIZED, and getNetValue keeps
      // the raw number.
      NetworkStatus result = NetworkStatus.forNumber(net_);
      return result == null ? NetworkStatus.UNRECOGNIZED : result;
    }
    private void setNetValue(int value) {
      net_ = value;
    }
    private void setNet(NetworkStatus value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      net_ = value.getNumber();
    }
    private void clearNet() {
      
      net_ = 0;
    }

    public static final int EVENT_LEVEL_FIELD_NUMBER = 3;
    private int eventLevel_;
    @Override
    public int getEventLevelValue() {
      return eventLevel_;
    }
    @Override
    public EventLevel getEventLevel() {
      // An unknown level number gives UNRECOGNIZED, and getEventLevelValue keeps the raw number.
      EventLevel result = EventLevel.forNumber(eventLevel_);
      return result == null ? EventLevel.UNRECOGNIZED : result;
    }
    private void setEventLevelValue(int value) {
      eventLevel_ = value;
    }
    private void setEventLevel(EventLevel value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      eventLevel_ = value.getNumber();
    }
    private void clearEventLevel() {
      
      eventLevel_ = 0;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Fields holding their default value are not written
      long timestamp = this.timestamp_;
      if (timestamp != 0L) {
        output.writeInt64(1, timestamp);
      }
      // The skip conditions here must match those in getSerializedSize exactly. Otherwise the
      // computed size disagrees with the bytes written, and length-prefixed output breaks.
      if (net_ != NetworkStatus.NETWORK_TYPE_NONE.getNumber()) {
        output.writeEnum(2, net_);
      }
      if (eventLevel_ != EventLevel.UNKNOWN_LEVEL.getNumber()) {
        output.writeEnum(3, eventLevel_);
      }
    }

    @Override
    public int getSerializedSize() {
      int memoizedSize = this.memoizedSerializedSize;
      // -1 means the size has not been computed yet. The cached value stays correct only because
      // built messages are not changed afterwards: Builder setters call copyOnWrite first.
      if (memoizedSize != -1) {
        return memoizedSize;
      }
      int size = 0;
      long timestamp = this.timestamp_;
      if (timestamp != 0L) {
        // Example: a timestamp of 1000 takes 1 tag byte plus 2 varint bytes, 3 in all. A negative
        // timestamp always takes 10 varint bytes, 11 in all.
        size = CodedOutputStream.computeInt64Size(1, timestamp);
      }
      if (net_ != NetworkStatus.NETWORK_TYPE_NONE.getNumber()) {
        size += CodedOutputStream.computeEnumSize(2, net_);
      }
      if (eventLevel_ != EventLevel.UNKNOWN_LEVEL.getNumber()) {
        size += CodedOutputStream.computeEnumSize(3, eventLevel_);
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    public static EventCommParams parseFrom(ByteString data) throws InvalidProtocolBufferException {
      // Every parseFrom variant uses DEFAULT_INSTANCE as the prototype, so fields absent from the
      // input stay at their defaults.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EventCommParams parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventCommParams parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EventCommParams parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventCommParams parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EventCommParams parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventCommParams parseDelimitedFrom(InputStream input) throws IOException {
      // Reads a varint length prefix first, then exactly that many bytes. This lets several
      // messages sit in one stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EventCommParams parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventCommParams parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EventCommParams parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventCommParams.Builder newBuilder() {
      // Each call returns a fresh builder holding default values.
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static EventCommParams.Builder newBuilder(EventCommParams prototype) {
      // Starts from the default instance and merges in prototype. Per the VISIT rules, only its
      // non-zero fields are copied.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      boolean done = false;
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new EventCommParams();
        case IS_INITIALIZED:
          return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE:
          return null;
        case NEW_BUILDER:
          return new EventCommParams.Builder();
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          EventCommParams other = (EventCommParams) arg1;
          // Presence is judged by "not zero". A zero in other counts as unset and never overwrites
          // a value already here. So a merge cannot reset a field to 0; use the clear methods for
          // that.
          timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_, other.timestamp_ != 0L, other.timestamp_);
          net_ = visitor.visitInt(net_ != 0, net_, other.net_ != 0, other.net_);
          eventLevel_ = visitor.visitInt(eventLevel_ != 0, eventLevel_, other.eventLevel_ != 0,
              other.eventLevel_);
          GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          // Tag 0 ends the input; unknown fields are skipped until skipField reports the end
          while (!done) {
            try {
              try {
                int tag = input.readTag();
                if (tag != 0) {
                  // Tags are (field number << 3) | wire type, and varint fields use wire type 0.
                  // So field 1 is 8, field 2 is 16 and field 3 is 24. Renumbering a field means
                  // changing its tag here and the numbers in writeTo and getSerializedSize as
                  // well.
                  if (tag == 8) {
                    timestamp_ = input.readInt64();
                    continue;
                  }
                  if (tag == 16) {
                    // readEnum keeps the raw number even when no NetworkStatus constant matches
                    // it. getNet then reports UNRECOGNIZED, while getNetValue still returns the
                    // number.
                    net_ = input.readEnum();
                    continue;
                  }
                  if (tag == 24) {
                    eventLevel_ = input.readEnum();
                    continue;
                  }
                  if (input.skipField(tag)) {
                    continue;
                  }
                }
                done = true;
              } catch (InvalidProtocolBufferException e) {
                // dynamicMethod declares no checked exceptions, so parse failures leave wrapped in
                // a RuntimeException. setUnfinishedMessage attaches this partly filled message, so
                // fields read before the failure can still be inspected.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                // A plain IOException is first turned into an InvalidProtocolBufferException. That
                // way callers see a single exception type with the partial message attached.
                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this));
              }
            } catch (Throwable e) {
              throw e;
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE:
          // break leads to the final return, which hands back DEFAULT_INSTANCE.
          break;
        case GET_PARSER:
          // Double-checked locking creates the parser once. It relies on PARSER being volatile, so
          // other threads never see a half-built parser.
          if (PARSER == null) {
            synchronized (EventCommParams.class) {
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

    public static EventCommParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<EventCommParams> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EventCommParams, EventCommParams.Builder>
        implements EventCommParamsOrBuilder {
      private Builder() {
        // The builder begins on the shared default instance. copyOnWrite must run before the first
        // change so that instance stays untouched.
        super(EventCommParams.DEFAULT_INSTANCE);
      }

      @Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }

      public EventCommParams.Builder setTimestamp(long value) {
        // Copies the current instance before it is changed. Messages already built from this
        // builder keep their values.
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }

      public EventCommParams.Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      @Override
      public int getNetValue() {
        return instance.getNetValue();
      }

      public EventCommParams.Builder setNetValue(int value) {
        copyOnWrite();
        instance.setNetValue(value);
        return this;
      }

      @Override
      public NetworkStatus getNet() {
        return instance.getNet();
      }

      public EventCommParams.Builder setNet(NetworkStatus value) {
        copyOnWrite();
        instance.setNet(value);
        return this;
      }

      public EventCommParams.Builder clearNet() {
        copyOnWrite();
        instance.clearNet();
        return this;
      }

      @Override
      public int getEventLevelValue() {
        return instance.getEventLevelValue();
      }

      public EventCommParams.Builder setEventLevelValue(int value) {
        copyOnWrite();
        instance.setEventLevelValue(value);
        return this;
      }

      @Override
      public EventLevel getEventLevel() {
        return instance.getEventLevel();
      }

      public EventCommParams.Builder setEventLevel(EventLevel value) {
        copyOnWrite();
        instance.setEventLevel(value);
        return this;
      }

      public EventCommParams.Builder clearEventLevel() {
        copyOnWrite();
        instance.clearEventLevel();
        return this;
      }
    }

  }

}
