package appcommon;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

/*
 * Protobuf lite message types. This section holds the FPS event message
 * type, its builder and its read-only interface.
 */
public final class BaseParams {

    /**
     * Read access shared by FPSEvent and its Builder, so code that only reads can take either one.
     */
    public interface FPSEventOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
        boolean hasEventParams();

        EventCommParams getEventParams();

        String getFpsPageName();
        com.google.protobuf.ByteString
            getFpsPageNameBytes();

        long getFps();
    }

    /**
     * Immutable once built. Every setter is private and is reached only through Builder, which
     * calls copyOnWrite before each change.
     */
    static public final class FPSEvent extends
            com.google.protobuf.GeneratedMessageLite<
                    FPSEvent, FPSEvent.Builder> implements
            FPSEventOrBuilder {
        /**
         * Starting the page name at "" keeps the isEmpty checks in writeTo, getSerializedSize and
         * VISIT from ever seeing null.
         */
        private FPSEvent() {
            fpsPageName_ = "";
        }

        public static final int EVENT_PARAMS_FIELD_NUMBER = 1;
        private EventCommParams eventParams_;
        /**
         * A null field means the sub-message is absent. This is the only way to tell an unset
         * field from one set to an empty EventCommParams.
         */
        public boolean hasEventParams() {
            return eventParams_ != null;
        }
        public EventCommParams getEventParams() {
            // Never returns null. An absent field reads as the shared default instance, so callers
            // must use hasEventParams to detect presence.
            return eventParams_ == null ? EventCommParams.getDefaultInstance() : eventParams_;
        }
        private void setEventParams(EventCommParams value) {
            if (value == null) {
                throw new NullPointerException();
            }
            eventParams_ = value;

        }
        private void setEventParams(
                EventCommParams.Builder builderForValue) {
            eventParams_ = builderForValue.build();

        }
        private void mergeEventParams(EventCommParams value) {
            // If nothing is stored yet, or only the default instance, the value is stored as it
            // is. Otherwise its set fields are laid over the stored ones.
            if (eventParams_ != null &&
                    eventParams_ != EventCommParams.getDefaultInstance()) {
                eventParams_ =
                        EventCommParams.newBuilder(eventParams_).mergeFrom(value).buildPartial();
            } else {
                eventParams_ = value;
            }

        }
        private void clearEventParams() {  eventParams_ = null;

        }

        public static final int FPS_PAGE_NAME_FIELD_NUMBER = 2;
        private String fpsPageName_;
        public String getFpsPageName() {
            return fpsPageName_;
        }
        public com.google.protobuf.ByteString
        getFpsPageNameBytes() {
            // Encodes the string again on every call, so each call returns a new ByteString.
            return com.google.protobuf.ByteString.copyFromUtf8(fpsPageName_);
        }
        private void setFpsPageName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            fpsPageName_ = value;
        }
        private void clearFpsPageName() {

            // Resets to the default instance's value, which the constructor sets to "".
            fpsPageName_ = getDefaultInstance().getFpsPageName();
        }
        private void setFpsPageNameBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is refused here, before toStringUtf8 could turn it into replacement
            // characters.
            checkByteStringIsUtf8(value);

            fpsPageName_ = value.toStringUtf8();
        }

        public static final int FPS_FIELD_NUMBER = 3;
        private long fps_;
        public long getFps() {
            return fps_;
        }
        private void setFps(long value) {

            fps_ = value;
        }
        private void clearFps() {

            // Zero is also the unset value, so a cleared fps and an fps set to 0 serialize the
            // same way: the field is left out.
            fps_ = 0L;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // Each field is written only when it differs from its default. getSerializedSize must
            // use the same three tests or the size it reports will not match the bytes written.
            if (eventParams_ != null) {
                output.a(1, getEventParams());
            }
            if (!fpsPageName_.isEmpty()) {
                output.a(2, getFpsPageName());
            }
            if (fps_ != 0L) {
                output.a(3, fps_);
            }
        }

        public int getSerializedSize() {
            // -1 means the size has not been computed yet. The cached value stays correct only
            // because a built message is never changed afterwards.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (eventParams_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .c(1, getEventParams());
            }
            if (!fpsPageName_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .b(2, getFpsPageName());
            }
            if (fps_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .d(3, fps_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static FPSEvent parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FPSEvent parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FPSEvent parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FPSEvent parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FPSEvent parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSEvent parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FPSEvent parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSEvent parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FPSEvent parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSEvent parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts from the empty default and merges the prototype into it, so the prototype itself
         * is never changed.
         */
        public static Builder newBuilder(FPSEvent prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        FPSEvent, Builder> implements
                FPSEventOrBuilder {
            // Construct using appcommon.BaseParams.FPSEvent.newBuilder()
            private Builder() {
                // Builders begin as a copy of the immutable default. Create them through
                // FPSEvent.newBuilder rather than directly.
                super(DEFAULT_INSTANCE);
            }


            public boolean hasEventParams() {
                return instance.hasEventParams();
            }
            public EventCommParams getEventParams() {
                return instance.getEventParams();
            }
            public Builder setEventParams(EventCommParams value) {
                // Copies the shared instance before changing it, so a message already returned by
                // build() is not altered by later builder calls.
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


            public String getFpsPageName() {
                return instance.getFpsPageName();
            }
            public com.google.protobuf.ByteString
            getFpsPageNameBytes() {
                return instance.getFpsPageNameBytes();
            }
            public Builder setFpsPageName(
                    String value) {
                copyOnWrite();
                instance.setFpsPageName(value);
                return this;
            }
            public Builder clearFpsPageName() {
                copyOnWrite();
                instance.clearFpsPageName();
                return this;
            }
            public Builder setFpsPageNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setFpsPageNameBytes(value);
                return this;
            }


            public long getFps() {
                return instance.getFps();
            }
            public Builder setFps(long value) {
                copyOnWrite();
                instance.setFps(value);
                return this;
            }
            public Builder clearFps() {
                copyOnWrite();
                instance.clearFps();
                return this;
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new FPSEvent();
                }
                case IS_INITIALIZED: {
                    // Returning the default instance here is the same reply given for every
                    // FPSEvent, since none of its fields is required.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    FPSEvent other = (FPSEvent) arg1;
                    eventParams_ = visitor.a(eventParams_, other.eventParams_);
                    // The presence flags are the same non-default tests used in writeTo, so an
                    // empty string or a zero fps counts as not set.
                    fpsPageName_ = visitor.a(
                            !fpsPageName_.isEmpty(), fpsPageName_,
                            !other.fpsPageName_.isEmpty(), other.fpsPageName_);
                    fps_ = visitor.a(fps_ != 0L, fps_,
                            other.fps_ != 0L, other.fps_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.a;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag is field number times 8 plus wire type. For example, 10 =
                            // 1*8+2 is field 1 as a length-delimited value, 18 = 2*8+2 is field 2
                            // and 24 = 3*8+0 is field 3 as a varint. Tag 0 ends the loop.
                            int tag = input.a();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.b(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    EventCommParams.Builder subBuilder = null;
                                    // When field 1 appears more than once, the later copy is
                                    // merged into the earlier one instead of replacing it, as
                                    // protobuf requires for embedded messages.
                                    if (eventParams_ != null) {
                                        subBuilder = eventParams_.toBuilder();
                                    }
                                    eventParams_ = input.a(
                                            EventCommParams.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(eventParams_);
                                        eventParams_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                case 18: {
                                    // For the string and the fps field, the last occurrence on the
                                    // wire wins.
                                    String s = input.k();

                                    fpsPageName_ = s;
                                    break;
                                }
                                case 24: {

                                    fps_ = input.e();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors leave as RuntimeException wrapping
                            // InvalidProtocolBufferException, with the partly filled message
                            // attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking. PARSER is volatile, so a thread that sees it
                    // non-null also sees a fully built parser.
                    if (PARSER == null) {
                        synchronized (FPSEvent.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<FPSEvent>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final FPSEvent DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new FPSEvent();
            // The default instance is shared by every getter and builder, so it must be frozen
            // before anyone can reach it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static FPSEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<FPSEvent> PARSER;

        public static com.google.protobuf.Parser<FPSEvent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


}
