package appcommon;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class BaseParams {

  /**
   * Read-only view shared by the message and its builder. String fields also have a UTF-8
   * ByteString form.
   */
  public interface NativeapiEventOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasEventParams();

    appcommon.BaseParams.EventCommParams getEventParams();

    long getErrorCode();

    String getErrorMessage();

    com.google.protobuf.ByteString
        getErrorMessageBytes();

    String getH5Params();

    com.google.protobuf.ByteString
        getH5ParamsBytes();

    String getH5SdkVersion();

    com.google.protobuf.ByteString
        getH5SdkVersionBytes();

    String getNativeApiName();

    com.google.protobuf.ByteString
        getNativeApiNameBytes();

    String getNativeSdkVersion();

    com.google.protobuf.ByteString
        getNativeSdkVersionBytes();

    String getPageUrl();

    com.google.protobuf.ByteString
        getPageUrlBytes();

    String getExtAttributes();

    com.google.protobuf.ByteString
        getExtAttributesBytes();
  }

  public static final class NativeapiEvent extends
      com.google.protobuf.GeneratedMessageLite<
          NativeapiEvent, NativeapiEvent.Builder> implements
      NativeapiEventOrBuilder {
    /**
     * Strings start as "" rather than null. This keeps getters from returning null and lets
     * writeTo call isEmpty without a null check.
     */
    private NativeapiEvent() {
      errorMessage_ = "";
      h5Params_ = "";
      h5SdkVersion_ = "";
      nativeApiName_ = "";
      nativeSdkVersion_ = "";
      pageUrl_ = "";
      extAttributes_ = "";
    }

    private static volatile Parser<NativeapiEvent> PARSER;
    /**
     * This shared instance is frozen in the static block below. It also serves as the factory for
     * parsers and builders.
     */
    private static final NativeapiEvent DEFAULT_INSTANCE = new NativeapiEvent();

    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Field numbers identify fields on the wire. Changing one breaks reading data already encoded
     * with the old number.
     */
    public static final int EVENT_PARAMS_FIELD_NUMBER = 1;
    private appcommon.BaseParams.EventCommParams eventParams_;

    public boolean hasEventParams() {
      return eventParams_ != null;
    }

    /**
     * Absence is tracked by null, yet callers never receive null: an unset field reads as the
     * default EventCommParams.
     */
    public appcommon.BaseParams.EventCommParams getEventParams() {
      return eventParams_ == null ? appcommon.BaseParams.EventCommParams.getDefaultInstance() : eventParams_;
    }

    private void setEventParams(appcommon.BaseParams.EventCommParams value) {
      if (value == null) {
        throw new NullPointerException();
      }
      eventParams_ = value;
    }

    private void setEventParams(
        appcommon.BaseParams.EventCommParams.Builder builderForValue) {
      eventParams_ = builderForValue.build();
    }

    /**
     * A sub-message that is absent, or is the shared default instance, is replaced outright.
     * Otherwise the fields of value are merged into a copy. buildPartial skips the initialization
     * check.
     */
    private void mergeEventParams(appcommon.BaseParams.EventCommParams value) {
      if (eventParams_ != null &&
          eventParams_ != appcommon.BaseParams.EventCommParams.getDefaultInstance()) {
        eventParams_ =
            appcommon.BaseParams.EventCommParams.newBuilder(eventParams_).mergeFrom(value).buildPartial();
      } else {
        eventParams_ = value;
      }
    }

    /**
     * Clearing sets the field back to null, so hasEventParams turns false and the field is no
     * longer written.
     */
    private void clearEventParams() {  eventParams_ = null;
    }

    public static final int ERROR_CODE_FIELD_NUMBER = 2;
    private long errorCode_;

    public long getErrorCode() {
      return errorCode_;
    }

    private void setErrorCode(long value) {

      errorCode_ = value;
    }

    private void clearErrorCode() {

      errorCode_ = 0L;
    }

    public static final int ERROR_MESSAGE_FIELD_NUMBER = 3;
    private String errorMessage_;

    public String getErrorMessage() {
      return errorMessage_;
    }

    public com.google.protobuf.ByteString
        getErrorMessageBytes() {
      // Each call encodes the String to UTF-8 again; no byte form is cached.
      return com.google.protobuf.ByteString.copyFromUtf8(errorMessage_);
    }

    private void setErrorMessage(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      errorMessage_ = value;
    }

    private void clearErrorMessage() {

      // Resets to the default instance's value, which the constructor sets to "".
      errorMessage_ = getDefaultInstance().getErrorMessage();
    }

    private void setErrorMessageBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before storing, so the String form can be
  // re-encoded to the same bytes.
  checkByteStringIsUtf8(value);
      errorMessage_ = value.toStringUtf8();
    }

    public static final int H5_PARAMS_FIELD_NUMBER = 4;
    private String h5Params_;

    public String getH5Params() {
      return h5Params_;
    }

    public com.google.protobuf.ByteString
        getH5ParamsBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(h5Params_);
    }

    private void setH5Params(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      h5Params_ = value;
    }

    private void clearH5Params() {

      h5Params_ = getDefaultInstance().getH5Params();
    }

    private void setH5ParamsBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      h5Params_ = value.toStringUtf8();
    }

    public static final int H5_SDK_VERSION_FIELD_NUMBER = 5;
    private String h5SdkVersion_;

    public String getH5SdkVersion() {
      return h5SdkVersion_;
    }

    public com.google.protobuf.ByteString
        getH5SdkVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(h5SdkVersion_);
    }

    private void setH5SdkVersion(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      h5SdkVersion_ = value;
    }

    private void clearH5SdkVersion() {

      h5SdkVersion_ = getDefaultInstance().getH5SdkVersion();
    }

    private void setH5SdkVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      h5SdkVersion_ = value.toStringUtf8();
    }

    public static final int NATIVE_API_NAME_FIELD_NUMBER = 6;
    private String nativeApiName_;

    public String getNativeApiName() {
      return nativeApiName_;
    }

    public com.google.protobuf.ByteString
        getNativeApiNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(nativeApiName_);
    }

    private void setNativeApiName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      nativeApiName_ = value;
    }

    private void clearNativeApiName() {

      nativeApiName_ = getDefaultInstance().getNativeApiName();
    }

    public static final int NATIVE_SDK_VERSION_FIELD_NUMBER = 7;
    private String nativeSdkVersion_;

    public static final int PAGE_URL_FIELD_NUMBER = 8;
    private String pageUrl_;

    public static final int EXT_ATTRIBUTES_FIELD_NUMBER = 9;
    private String extAttributes_;

  }

  public interface NativeEventOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasEventParams();

    appcommon.BaseParams.EventCommParams getEventParams();

    String getNativePageName();

    com.google.protobuf.ByteString
        getNativePageNameBytes();

    long getNativeTime();

    int getNativeLifecycleValue();

    NativeLifecycle getNativeLifecycle();

    long getNativeLifecycleTime();
  }

  /**
   * Immutable once built, with all setters private. Changes go through Builder, which copies
   * before writing.
   */
  public static final class NativeEvent extends
      com.google.protobuf.GeneratedMessageLite<
          NativeEvent, NativeEvent.Builder> implements
      NativeEventOrBuilder {
    /**
     * "" and 0 are the proto3 defaults. writeTo skips fields holding them.
     */
    private NativeEvent() {
      nativePageName_ = "";
      nativeLifecycle_ = 0;
    }

    private static volatile Parser<NativeEvent> PARSER;
    private static final NativeEvent DEFAULT_INSTANCE = new NativeEvent();

    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static final int EVENT_PARAMS_FIELD_NUMBER = 1;
    private appcommon.BaseParams.EventCommParams eventParams_;

    public boolean hasEventParams() {
      return eventParams_ != null;
    }

    public appcommon.BaseParams.EventCommParams getEventParams() {
      return eventParams_ == null ? appcommon.BaseParams.EventCommParams.getDefaultInstance() : eventParams_;
    }

    private void setEventParams(appcommon.BaseParams.EventCommParams value) {
      if (value == null) {
        throw new NullPointerException();
      }
      eventParams_ = value;
    }

    private void setEventParams(
        appcommon.BaseParams.EventCommParams.Builder builderForValue) {
      eventParams_ = builderForValue.build();
    }

    /**
     * Same rule as above: an absent or default sub-message is replaced, and anything else is
     * merged field by field through a builder copy.
     */
    private void mergeEventParams(appcommon.BaseParams.EventCommParams value) {
      if (eventParams_ != null &&
          eventParams_ != appcommon.BaseParams.EventCommParams.getDefaultInstance()) {
        eventParams_ =
            appcommon.BaseParams.EventCommParams.newBuilder(eventParams_).mergeFrom(value).buildPartial();
      } else {
        eventParams_ = value;
      }
    }

    private void clearEventParams() {  eventParams_ = null;
    }

    public static final int NATIVE_PAGE_NAME_FIELD_NUMBER = 2;
    private String nativePageName_;

    public String getNativePageName() {
      return nativePageName_;
    }

    public com.google.protobuf.ByteString
        getNativePageNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(nativePageName_);
    }

    private void setNativePageName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      nativePageName_ = value;
    }

    private void clearNativePageName() {

      nativePageName_ = getDefaultInstance().getNativePageName();
    }

    private void setNativePageNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      nativePageName_ = value.toStringUtf8();
    }

    public static final int NATIVE_TIME_FIELD_NUMBER = 3;
    private long nativeTime_;

    public long getNativeTime() {
      return nativeTime_;
    }

    private void setNativeTime(long value) {

      nativeTime_ = value;
    }

    private void clearNativeTime() {

      nativeTime_ = 0L;
    }

    public static final int NATIVE_LIFECYCLE_FIELD_NUMBER = 4;
    private int nativeLifecycle_;

    public int getNativeLifecycleValue() {
      return nativeLifecycle_;
    }

    /**
     * forNumber yields null for a number this enum does not know. That case maps to UNRECOGNIZED,
     * while getNativeLifecycleValue still returns the raw number.
     */
    public NativeLifecycle getNativeLifecycle() {
      NativeLifecycle result = NativeLifecycle.forNumber(nativeLifecycle_);
      return result == null ? NativeLifecycle.UNRECOGNIZED : result;
    }

    /**
     * Any int is accepted, including numbers with no enum constant. This lets values from newer
     * senders survive a round trip.
     */
    private void setNativeLifecycleValue(int value) {
      nativeLifecycle_ = value;
    }

    private void setNativeLifecycle(NativeLifecycle value) {
      if (value == null) {
        throw new NullPointerException();
      }

      nativeLifecycle_ = value.getNumber();
    }

    private void clearNativeLifecycle() {

      nativeLifecycle_ = 0;
    }

    public static final int NATIVE_LIFECYCLE_TIME_FIELD_NUMBER = 5;
    private long nativeLifecycleTime_;

    public long getNativeLifecycleTime() {
      return nativeLifecycleTime_;
    }

    private void setNativeLifecycleTime(long value) {

      nativeLifecycleTime_ = value;
    }

    private void clearNativeLifecycleTime() {

      nativeLifecycleTime_ = 0L;
    }

    // Fields holding their default value are not written.
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (eventParams_ != null) {
        output.a(1, getEventParams());
      }
      if (!nativePageName_.isEmpty()) {
        output.a(2, getNativePageName());
      }
      long nativeTime = this.nativeTime_;
      if (nativeTime != 0L) {
        output.a(3, nativeTime);
      }
      // An enum field is written only when its number differs from UNKNOWN_LIFECYCLE's.
      // Unrecognized numbers kept from parsing are still written back.
      if (nativeLifecycle_ != NativeLifecycle.UNKNOWN_LIFECYCLE.getNumber()) {
        output.e(4, nativeLifecycle_);
      }
      long nativeLifecycleTime = this.nativeLifecycleTime_;
      if (nativeLifecycleTime != 0L) {
        output.a(5, nativeLifecycleTime);
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 marks "not yet computed". The first computed size is cached and never recomputed, so it
      // assumes the fields no longer change afterwards.
      int memoizedSize = this.memoizedSerializedSize;
      if (memoizedSize != -1) {
        return memoizedSize;
      }
      int size = 0;
      // This is the first field counted, so it assigns rather than adds.
      if (eventParams_ != null) {
        size = 0 + CodedOutputStream.c(1, getEventParams());
      }
      if (!nativePageName_.isEmpty()) {
        size += CodedOutputStream.b(2, getNativePageName());
      }
      long nativeTime = this.nativeTime_;
      if (nativeTime != 0L) {
        size += CodedOutputStream.d(3, nativeTime);
      }
      if (nativeLifecycle_ != NativeLifecycle.UNKNOWN_LIFECYCLE.getNumber()) {
        size += CodedOutputStream.i(4, nativeLifecycle_);
      }
      long nativeLifecycleTime = this.nativeLifecycleTime_;
      if (nativeLifecycleTime != 0L) {
        size += CodedOutputStream.d(5, nativeLifecycleTime);
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    /**
     * Malformed input surfaces as InvalidProtocolBufferException.
     */
    public static NativeEvent parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NativeEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NativeEvent parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NativeEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NativeEvent parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NativeEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a length prefix first, then exactly that many bytes as one message.
     */
    public static NativeEvent parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NativeEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NativeEvent parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NativeEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NativeEvent.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from the default and merges the prototype in. Fields the prototype leaves at their
     * default are not carried over as explicit values.
     */
    public static NativeEvent.Builder newBuilder(NativeEvent prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object argument, Object otherArgument) {
      int done = 0;
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new NativeEvent();
        case IS_INITIALIZED:
          return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE:
          return null;
        case NEW_BUILDER:
          return new NativeEvent.Builder();
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) argument;
          NativeEvent other = (NativeEvent) otherArgument;
          // Each field is handed to the visitor with a flag saying whether each side holds a
          // non-default value, so the visitor can tell "unset" from "set".
          eventParams_ = visitor.a(eventParams_, other.eventParams_);
          nativePageName_ = visitor.a(!nativePageName_.isEmpty(), nativePageName_,
              !other.nativePageName_.isEmpty(), other.nativePageName_);
          nativeTime_ = visitor.a(nativeTime_ != 0L, nativeTime_,
              other.nativeTime_ != 0L, other.nativeTime_);
          nativeLifecycle_ = visitor.a(nativeLifecycle_ != 0, nativeLifecycle_,
              other.nativeLifecycle_ != 0, other.nativeLifecycle_);
          nativeLifecycleTime_ = visitor.a(nativeLifecycleTime_ != 0L, nativeLifecycleTime_,
              other.nativeLifecycleTime_ != 0L, other.nativeLifecycleTime_);
          GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.a;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) argument;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) otherArgument;
          while (done == 0) {
            try {
              try {
                // Each tag packs field number and wire type as (number << 3) | type. For example,
                // 10 = 1 << 3 | 2 is field 1 length-delimited, 18 is field 2 length-delimited, and
                // 24, 32 and 40 are fields 3, 4 and 5 as varints. Changing a field number means
                // changing its tag here too.
                int tag = input.a();
                // A tag of 0 ends the loop. A tag not matched below keeps the loop going only
                // while input.b(tag) returns true; otherwise parsing stops.
                if (tag != 0) {
                  if (tag == 10) {
                    // An already set sub-message is merged with the one read.
                    appcommon.BaseParams.EventCommParams.Builder subBuilder;
                    // The current value is captured before the read overwrites eventParams_.
                    // Without this, a second occurrence of field 1 would replace the first instead
                    // of merging with it.
                    if (eventParams_ != null) {
                      subBuilder = eventParams_.toBuilder();
                    } else {
                      subBuilder = null;
                    }
                    eventParams_ = input.a(appcommon.BaseParams.EventCommParams.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(eventParams_);
                      eventParams_ = subBuilder.buildPartial();
                    }
                    continue;
                  }
                  if (tag == 18) {
                    nativePageName_ = input.k();
                    continue;
                  }
                  if (tag == 24) {
                    nativeTime_ = input.e();
                    continue;
                  }
                  if (tag == 32) {
                    nativeLifecycle_ = input.n();
                    continue;
                  }
                  if (tag == 40) {
                    nativeLifecycleTime_ = input.e();
                    continue;
                  }
                  if (input.b(tag)) {
                    continue;
                  }
                }
                done = 1;
              } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
              }
            } catch (Throwable e) {
              throw e;
            }
          }
          // Cases that break out of the switch reach the final return of DEFAULT_INSTANCE. For
          // GET_DEFAULT_INSTANCE that is the intended answer.
          break;
        }
        case GET_DEFAULT_INSTANCE:
          break;
        case GET_PARSER:
          // PARSER is volatile, so the double-checked lazy creation publishes a fully built parser
          // to other threads. At most one instance is created under the class lock.
          if (PARSER == null) {
            synchronized (NativeEvent.class) {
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

    public static NativeEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<NativeEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Every mutator calls copyOnWrite first. The builder starts out on the shared immutable
     * DEFAULT_INSTANCE, and writing to it directly would alter the default for every user.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<NativeEvent, NativeEvent.Builder> implements
        NativeEventOrBuilder {
      private Builder() {
        super(NativeEvent.DEFAULT_INSTANCE);
      }

      public boolean hasEventParams() {
        return instance.hasEventParams();
      }

      public appcommon.BaseParams.EventCommParams getEventParams() {
        return instance.getEventParams();
      }

      public NativeEvent.Builder setEventParams(appcommon.BaseParams.EventCommParams value) {
        copyOnWrite();
        ((NativeEvent) instance).setEventParams(value);
        return this;
      }

      public NativeEvent.Builder setEventParams(
          appcommon.BaseParams.EventCommParams.Builder builderForValue) {
        copyOnWrite();
        ((NativeEvent) instance).setEventParams(builderForValue);
        return this;
      }

      public NativeEvent.Builder mergeEventParams(appcommon.BaseParams.EventCommParams value) {
        copyOnWrite();
        ((NativeEvent) instance).mergeEventParams(value);
        return this;
      }

      public NativeEvent.Builder clearEventParams() {
        copyOnWrite();
        ((NativeEvent) instance).clearEventParams();
        return this;
      }

      public String getNativePageName() {
        return instance.getNativePageName();
      }

      public com.google.protobuf.ByteString
          getNativePageNameBytes() {
        return instance.getNativePageNameBytes();
      }

      public NativeEvent.Builder setNativePageName(
          String value) {
        copyOnWrite();
        ((NativeEvent) instance).setNativePageName(value);
        return this;
      }

      public NativeEvent.Builder clearNativePageName() {
        copyOnWrite();
        ((NativeEvent) instance).clearNativePageName();
        return this;
      }

      public NativeEvent.Builder setNativePageNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((NativeEvent) instance).setNativePageNameBytes(value);
        return this;
      }

      public long getNativeTime() {
        return instance.getNativeTime();
      }

      public NativeEvent.Builder setNativeTime(long value) {
        copyOnWrite();
        ((NativeEvent) instance).setNativeTime(value);
        return this;
      }

      public NativeEvent.Builder clearNativeTime() {
        copyOnWrite();
        ((NativeEvent) instance).clearNativeTime();
        return this;
      }

      public int getNativeLifecycleValue() {
        return instance.getNativeLifecycleValue();
      }

      public NativeEvent.Builder setNativeLifecycleValue(int value) {
        copyOnWrite();
        ((NativeEvent) instance).setNativeLifecycleValue(value);
        return this;
      }

      public NativeLifecycle getNativeLifecycle() {
        return instance.getNativeLifecycle();
      }

      public NativeEvent.Builder setNativeLifecycle(NativeLifecycle value) {
        copyOnWrite();
        ((NativeEvent) instance).setNativeLifecycle(value);
        return this;
      }

      public NativeEvent.Builder clearNativeLifecycle() {
        copyOnWrite();
        ((NativeEvent) instance).clearNativeLifecycle();
        return this;
      }

      public long getNativeLifecycleTime() {
        return instance.getNativeLifecycleTime();
      }

      public NativeEvent.Builder setNativeLifecycleTime(long value) {
        copyOnWrite();
        ((NativeEvent) instance).setNativeLifecycleTime(value);
        return this;
      }

      public NativeEvent.Builder clearNativeLifecycleTime() {
        copyOnWrite();
        ((NativeEvent) instance).clearNativeLifecycleTime();
        return this;
      }
    }

  }

}
