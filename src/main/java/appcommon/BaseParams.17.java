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
  public interface PicEventOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasEventParams();

    EventCommParams getEventParams();

    long getPicLoadTime();

    String getPicLoadUrl();

    ByteString
        getPicLoadUrlBytes();

    long getPicLoadSize();

    String getPicLoadDomain();

    ByteString
        getPicLoadDomainBytes();

    String getPicLoadPath();

    ByteString
        getPicLoadPathBytes();

    int getPicRetCode();

    String getPicErrMessage();

    ByteString
        getPicErrMessageBytes();
  }
  public static final class PicEvent extends
      GeneratedMessageLite<
          PicEvent, PicEvent.Builder> implements
      PicEventOrBuilder {
    /**
     * Strings start empty rather than null, because writeTo, getSerializedSize and VISIT call
     * isEmpty() on them without a null check.
     */
    private PicEvent() {
      picLoadUrl_ = "";
      picLoadDomain_ = "";
      picLoadPath_ = "";
      picErrMessage_ = "";
    }
    /**
     * Field numbers fix the wire tags, for example 1 becomes tag 10. Changing one breaks reading
     * of data already encoded.
     */
    public static final int EVENT_PARAMS_FIELD_NUMBER = 1;
    private EventCommParams eventParams_;

    @Override
    public boolean hasEventParams() {
      // Only the message field has a presence test. For every scalar and string field, the default
      // value and "not set" look the same.
      return eventParams_ != null;
    }

    @Override
    public EventCommParams getEventParams() {
      // Never returns null. While unset, it returns the shared default instance.
      return eventParams_ == null ? EventCommParams.getDefaultInstance() : eventParams_;
    }

    private void setEventParams(EventCommParams value) {
      if (value == null) {
        throw new NullPointerException();
      }
      eventParams_ = value;
    }

    /**
     * The builder is built at call time, so later changes to builderForValue do not reach this
     * message. A null builder fails with NullPointerException.
     */
    private void setEventParams(EventCommParams.Builder builderForValue) {
      eventParams_ = builderForValue.build();
    }

    /**
     * When nothing is set, or the field still holds the shared default, value replaces the field.
     * Otherwise value's fields are merged into a copy of the current one. The identity comparison
     * depends on DEFAULT_INSTANCE being a single object.
     */
    private void mergeEventParams(EventCommParams value) {
      if (eventParams_ != null &&
          eventParams_ != EventCommParams.getDefaultInstance()) {
        eventParams_ =
          EventCommParams.newBuilder(eventParams_).mergeFrom(value).buildPartial();
      } else {
        eventParams_ = value;
      }
    }

    private void clearEventParams() {
      eventParams_ = null;
    }

    public static final int PIC_LOAD_TIME_FIELD_NUMBER = 2;
    private long picLoadTime_;

    @Override
    public long getPicLoadTime() {
      return picLoadTime_;
    }

    private void setPicLoadTime(long value) {
      picLoadTime_ = value;
    }

    private void clearPicLoadTime() {
      picLoadTime_ = 0L;
    }

    public static final int PIC_LOAD_URL_FIELD_NUMBER = 3;
    private String picLoadUrl_;

    @Override
    public String getPicLoadUrl() {
      return picLoadUrl_;
    }

    @Override
    public ByteString
        getPicLoadUrlBytes() {
      // A new ByteString is encoded from the String on every call. Nothing is cached.
      return ByteString.copyFromUtf8(picLoadUrl_);
    }

    private void setPicLoadUrl(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      picLoadUrl_ = value;
    }

    private void clearPicLoadUrl() {
      // Resets to the default instance's value, which the constructor sets to "".
      picLoadUrl_ = getDefaultInstance().getPicLoadUrl();
    }

    private void setPicLoadUrlBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // The UTF-8 check runs before the assignment, so rejected bytes leave the previous value in
      // place.
      checkByteStringIsUtf8(value);
      picLoadUrl_ = value.toStringUtf8();
    }

    public static final int PIC_LOAD_SIZE_FIELD_NUMBER = 4;
    private long picLoadSize_;

    @Override
    public long getPicLoadSize() {
      return picLoadSize_;
    }

    private void setPicLoadSize(long value) {
      picLoadSize_ = value;
    }

    private void clearPicLoadSize() {
      picLoadSize_ = 0L;
    }

    public static final int PIC_LOAD_DOMAIN_FIELD_NUMBER = 5;
    private String picLoadDomain_;

    @Override
    public String getPicLoadDomain() {
      return picLoadDomain_;
    }

    @Override
    public ByteString
        getPicLoadDomainBytes() {
      return ByteString.copyFromUtf8(picLoadDomain_);
    }

    private void setPicLoadDomain(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      picLoadDomain_ = value;
    }

    private void clearPicLoadDomain() {
      picLoadDomain_ = getDefaultInstance().getPicLoadDomain();
    }

    private void setPicLoadDomainBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      picLoadDomain_ = value.toStringUtf8();
    }

    public static final int PIC_LOAD_PATH_FIELD_NUMBER = 6;
    private String picLoadPath_;

    @Override
    public String getPicLoadPath() {
      return picLoadPath_;
    }

    @Override
    public ByteString
        getPicLoadPathBytes() {
      return ByteString.copyFromUtf8(picLoadPath_);
    }

    private void setPicLoadPath(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      picLoadPath_ = value;
    }

    private void clearPicLoadPath() {
      picLoadPath_ = getDefaultInstance().getPicLoadPath();
    }

    private void setPicLoadPathBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      picLoadPath_ = value.toStringUtf8();
    }

    public static final int PIC_RET_CODE_FIELD_NUMBER = 7;
    private int picRetCode_;

    @Override
    public int getPicRetCode() {
      return picRetCode_;
    }

    private void setPicRetCode(int value) {
      picRetCode_ = value;
    }

    private void clearPicRetCode() {
      picRetCode_ = 0;
    }

    public static final int PIC_ERR_MESSAGE_FIELD_NUMBER = 8;
    private String picErrMessage_;

    @Override
    public String getPicErrMessage() {
      return picErrMessage_;
    }

    @Override
    public ByteString
        getPicErrMessageBytes() {
      return ByteString.copyFromUtf8(picErrMessage_);
    }

    private void setPicErrMessage(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      picErrMessage_ = value;
    }

    private void clearPicErrMessage() {
      picErrMessage_ = getDefaultInstance().getPicErrMessage();
    }

    private void setPicErrMessageBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      picErrMessage_ = value.toStringUtf8();
    }

    /**
     * Each field is emitted only when it differs from its default: eventParams when non-null,
     * numbers when non-zero, strings when non-empty. These conditions must match getSerializedSize
     * exactly, or the cached size will disagree with the bytes written. Fields go out in ascending
     * field-number order.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (eventParams_ != null) {
        output.a(1, getEventParams());
      }
      // The field is read once into a local, and both the test and the write use that copy.
      long tmpPicLoadTime = picLoadTime_;
      if (tmpPicLoadTime != 0L) {
        output.a(2, tmpPicLoadTime);
      }
      // An empty string is never written, so on the wire "" cannot be told apart from an unset
      // field. A zero number behaves the same way.
      if (!picLoadUrl_.isEmpty()) {
        output.a(3, getPicLoadUrl());
      }
      long tmpPicLoadSize = picLoadSize_;
      if (tmpPicLoadSize != 0L) {
        output.a(4, tmpPicLoadSize);
      }
      if (!picLoadDomain_.isEmpty()) {
        output.a(5, getPicLoadDomain());
      }
      if (!picLoadPath_.isEmpty()) {
        output.a(6, getPicLoadPath());
      }
      int tmpPicRetCode = picRetCode_;
      if (tmpPicRetCode != 0) {
        output.b(7, tmpPicRetCode);
      }
      if (!picErrMessage_.isEmpty()) {
        output.a(8, getPicErrMessage());
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 marks the size as not yet computed. After the first call the total is cached, so a
      // change to a field after that point would not be reflected in the size.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (eventParams_ != null) {
        size += CodedOutputStream
          .c(1, getEventParams());
      }
      long tmpPicLoadTime = picLoadTime_;
      if (tmpPicLoadTime != 0L) {
        size += CodedOutputStream
          .d(2, tmpPicLoadTime);
      }
      if (!picLoadUrl_.isEmpty()) {
        size += CodedOutputStream
          .b(3, getPicLoadUrl());
      }
      long tmpPicLoadSize = picLoadSize_;
      if (tmpPicLoadSize != 0L) {
        size += CodedOutputStream
          .d(4, tmpPicLoadSize);
      }
      if (!picLoadDomain_.isEmpty()) {
        size += CodedOutputStream
          .b(5, getPicLoadDomain());
      }
      if (!picLoadPath_.isEmpty()) {
        size += CodedOutputStream
          .b(6, getPicLoadPath());
      }
      int tmpPicRetCode = picRetCode_;
      if (tmpPicRetCode != 0) {
        size += CodedOutputStream
          .f(7, tmpPicRetCode);
      }
      if (!picErrMessage_.isEmpty()) {
        size += CodedOutputStream
          .b(8, getPicErrMessage());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static PicEvent parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PicEvent parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PicEvent parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PicEvent parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PicEvent parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PicEvent parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes, unlike the parseFrom overloads,
     * which read to the end of the input.
     */
    public static PicEvent parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PicEvent parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PicEvent parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PicEvent parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PicEvent prototype) {
      // Starts from the default instance and merges the prototype in, so the builder never shares
      // mutable state with prototype.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Every mutator calls copyOnWrite before changing instance, so messages already built from
     * this builder keep their contents.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PicEvent, Builder>
        implements
        PicEventOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public boolean hasEventParams() {
        return instance.hasEventParams();
      }

      @Override
      public EventCommParams getEventParams() {
        return instance.getEventParams();
      }

      public Builder setEventParams(EventCommParams value) {
        copyOnWrite();
        instance.setEventParams(value);
        return this;
      }

      public Builder setEventParams(
          EventCommParams.Builder builderForValue) {
        copyOnWrite();
        instance.setEventParams(builderForValue);
        return this;
      }

      public Builder mergeEventParams(EventCommParams value) {
        copyOnWrite();
        instance.mergeEventParams(value);
        return this;
      }

      public Builder clearEventParams() {
        copyOnWrite();
        instance.clearEventParams();
        return this;
      }

      @Override
      public long getPicLoadTime() {
        return instance.getPicLoadTime();
      }

      public Builder setPicLoadTime(long value) {
        copyOnWrite();
        instance.setPicLoadTime(value);
        return this;
      }

      public Builder clearPicLoadTime() {
        copyOnWrite();
        instance.clearPicLoadTime();
        return this;
      }

      @Override
      public String getPicLoadUrl() {
        return instance.getPicLoadUrl();
      }

      @Override
      public ByteString
          getPicLoadUrlBytes() {
        return instance.getPicLoadUrlBytes();
      }

      public Builder setPicLoadUrl(
          String value) {
        copyOnWrite();
        instance.setPicLoadUrl(value);
        return this;
      }

      public Builder clearPicLoadUrl() {
        copyOnWrite();
        instance.clearPicLoadUrl();
        return this;
      }

      public Builder setPicLoadUrlBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPicLoadUrlBytes(value);
        return this;
      }

      @Override
      public long getPicLoadSize() {
        return instance.getPicLoadSize();
      }

      public Builder setPicLoadSize(long value) {
        copyOnWrite();
        instance.setPicLoadSize(value);
        return this;
      }

      public Builder clearPicLoadSize() {
        copyOnWrite();
        instance.clearPicLoadSize();
        return this;
      }

      @Override
      public String getPicLoadDomain() {
        return instance.getPicLoadDomain();
      }

      @Override
      public ByteString
          getPicLoadDomainBytes() {
        return instance.getPicLoadDomainBytes();
      }

      public Builder setPicLoadDomain(
          String value) {
        copyOnWrite();
        instance.setPicLoadDomain(value);
        return this;
      }

      public Builder clearPicLoadDomain() {
        copyOnWrite();
        instance.clearPicLoadDomain();
        return this;
      }

      public Builder setPicLoadDomainBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPicLoadDomainBytes(value);
        return this;
      }

      @Override
      public String getPicLoadPath() {
        return instance.getPicLoadPath();
      }

      @Override
      public ByteString
          getPicLoadPathBytes() {
        return instance.getPicLoadPathBytes();
      }

      public Builder setPicLoadPath(
          String value) {
        copyOnWrite();
        instance.setPicLoadPath(value);
        return this;
      }

      public Builder clearPicLoadPath() {
        copyOnWrite();
        instance.clearPicLoadPath();
        return this;
      }

      public Builder setPicLoadPathBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPicLoadPathBytes(value);
        return this;
      }

      @Override
      public int getPicRetCode() {
        return instance.getPicRetCode();
      }

      public Builder setPicRetCode(int value) {
        copyOnWrite();
        instance.setPicRetCode(value);
        return this;
      }

      public Builder clearPicRetCode() {
        copyOnWrite();
        instance.clearPicRetCode();
        return this;
      }

      @Override
      public String getPicErrMessage() {
        return instance.getPicErrMessage();
      }

      @Override
      public ByteString
          getPicErrMessageBytes() {
        return instance.getPicErrMessageBytes();
      }

      public Builder setPicErrMessage(
          String value) {
        copyOnWrite();
        instance.setPicErrMessage(value);
        return this;
      }

      public Builder clearPicErrMessage() {
        copyOnWrite();
        instance.clearPicErrMessage();
        return this;
      }

      public Builder setPicErrMessageBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPicErrMessageBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PicEvent();
        }
        // A non-null result means initialized. No field here is required, so this check always
        // passes.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There are no repeated or map fields, so nothing needs to be frozen.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Presence for scalar and string fields is passed as "non-zero" or "non-empty", matching
        // the skip rules in writeTo.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PicEvent other = (PicEvent) arg1;
          eventParams_ = visitor.a(
              eventParams_, other.eventParams_);
          picLoadTime_ = visitor.a(
              picLoadTime_ != 0L, picLoadTime_,
              other.picLoadTime_ != 0L, other.picLoadTime_);
          picLoadUrl_ = visitor.a(
              !picLoadUrl_.isEmpty(), picLoadUrl_,
              !other.picLoadUrl_.isEmpty(), other.picLoadUrl_);
          picLoadSize_ = visitor.a(
              picLoadSize_ != 0L, picLoadSize_,
              other.picLoadSize_ != 0L, other.picLoadSize_);
          picLoadDomain_ = visitor.a(
              !picLoadDomain_.isEmpty(), picLoadDomain_,
              !other.picLoadDomain_.isEmpty(), other.picLoadDomain_);
          picLoadPath_ = visitor.a(
              !picLoadPath_.isEmpty(), picLoadPath_,
              !other.picLoadPath_.isEmpty(), other.picLoadPath_);
          picRetCode_ = visitor.a(
              picRetCode_ != 0, picRetCode_,
              other.picRetCode_ != 0, other.picRetCode_);
          picErrMessage_ = visitor.a(
              !picErrMessage_.isEmpty(), picErrMessage_,
              !other.picErrMessage_.isEmpty(), other.picErrMessage_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // A tag of 0 ends the loop. Every other tag is field number shifted left by 3, OR'd
              // with the wire type, so each case label below is fixed by the field number and its
              // type.
              int tag = input.a();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Any tag not listed below lands here, whatever the order of the case labels. When
                // the call returns false, parsing stops.
                default: {
                  if (!input.b(tag)) {
                    done = true;
                  }
                  break;
                }
                // 10 = (1 << 3) | 2, field 1 as a length-delimited message. buildPartial merges
                // without checking required fields.
                case 10: {
                  // merge into any already-read eventParams instead of replacing it
                  EventCommParams.Builder subBuilder = null;
                  if (eventParams_ != null) {
                    subBuilder = eventParams_.toBuilder();
                  }
                  eventParams_ =
                      input.a(
                          EventCommParams.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(eventParams_);
                    eventParams_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // 16 = (2 << 3) | 0, field 2 as a varint. A repeated occurrence overwrites the
                // earlier value, so the last one read wins; the same holds for every scalar and
                // string case here.
                case 16: {

                  picLoadTime_ = input.e();
                  break;
                }
                // 26 = (3 << 3) | 2; strings 42, 50 and 66 follow the same rule for fields 5, 6
                // and 8.
                case 26: {
                  String s = input.k();

                  picLoadUrl_ = s;
                  break;
                }
                // 32 = (4 << 3) | 0.
                case 32: {

                  picLoadSize_ = input.e();
                  break;
                }
                case 42: {
                  String s = input.k();

                  picLoadDomain_ = s;
                  break;
                }
                case 50: {
                  String s = input.k();

                  picLoadPath_ = s;
                  break;
                }
                // 56 = (7 << 3) | 0; this int field is read with a different call than the two
                // long fields.
                case 56: {

                  picRetCode_ = input.f();
                  break;
                }
                case 66: {
                  String s = input.k();

                  picErrMessage_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The exception carries this partly filled message, so fields read before the failure
            // can still be seen.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Other I/O failures are rewrapped as InvalidProtocolBufferException, keeping the
            // message text, so callers see a single exception type.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A successful MERGE_FROM_STREAM has no return of its own and falls through to here, so it
        // returns DEFAULT_INSTANCE; the "fallthrough" suppression on this method covers that path,
        // and adding a case between the two would change what a stream merge returns.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking. PARSER is volatile, so a thread that sees it non-null also
          // sees a fully constructed parser.
          if (PARSER == null) {
            synchronized (PicEvent.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PicEvent>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
    }
      throw new UnsupportedOperationException();
    }


    /**
     * Created once and made immutable. It is shared by every parse, by newBuilder, and by the
     * identity check in mergeEventParams, so it must never be mutated.
     */
    private static final PicEvent DEFAULT_INSTANCE;
    static {
      PicEvent defaultInstance = new PicEvent();
      DEFAULT_INSTANCE = defaultInstance;
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PicEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PicEvent> PARSER;

    public static com.google.protobuf.Parser<PicEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public static final class ApiEventV2 extends
      GeneratedMessageLite<
          ApiEventV2, ApiEventV2.Builder> implements
      ApiEventV2OrBuilder {
    /**
     * The values are wire field numbers and are not in numeric order. Renumbering any of them
     * breaks data already encoded.
     */
    public static final int API_CALL_END_FIELD_NUMBER = 5;
    public static final int API_CALL_START_FIELD_NUMBER = 4;
    public static final int API_CONNECT_ACQUIRED_FIELD_NUMBER = 14;
    public static final int API_CONNECT_END_FIELD_NUMBER = 11;
    public static final int API_CONNECT_RELEASED_FIELD_NUMBER = 15;
    public static final int API_CONNECT_REUSED_FIELD_NUMBER = 24;
    public static final int API_CONNECT_START_FIELD_NUMBER = 10;
  }
}
