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
     * CPU占有率
     */
    public static final class CpuEvent extends GeneratedMessageLite<CpuEvent, CpuEvent.Builder> implements CpuEventOrBuilder {

        /**
         * 事件通用属性
         */
        public static final int EVENT_PARAMS_FIELD_NUMBER = 1;
        private EventCommParams eventParams_;

        @Override
        public boolean hasEventParams() {
            return this.eventParams_ != null;
        }

        @Override
        public EventCommParams getEventParams() {
            // Never returns null. An unset field yields the shared default instance, so callers
            // must use hasEventParams to tell unset from empty.
            return this.eventParams_ == null ? EventCommParams.getDefaultInstance() : this.eventParams_;
        }

        private void setEventParams(EventCommParams eventcommparams) {
            if (eventcommparams == null) {
                throw new NullPointerException();
            } else {
                this.eventParams_ = eventcommparams;
            }
        }

        private void setEventParams(EventCommParams.Builder builder) {
            // The builder is built at the time of the call, so later changes to that builder do
            // not reach this field.
            this.eventParams_ = builder.build();
        }

        private void mergeEventParams(EventCommParams eventcommparams) {
            // Compared by identity. An unset or default value is replaced outright, and anything
            // else is merged field by field with the new value winning.
            if (this.eventParams_ == null || this.eventParams_ == EventCommParams.getDefaultInstance()) {
                this.eventParams_ = eventcommparams;
            } else {
                // buildPartial skips the initialization check, so a merge never fails on that
                // account.
                this.eventParams_ = EventCommParams.newBuilder(this.eventParams_).mergeFrom(eventcommparams).buildPartial();
            }
        }

        private void clearEventParams() {
            this.eventParams_ = null;
        }

        /**
         * CPU占有率
         */
        public static final int DEVICE_CPU_FIELD_NUMBER = 2;
        private int deviceCpu_;

        @Override
        public int getDeviceCpu() {
            return this.deviceCpu_;
        }

        private void setDeviceCpu(int i) {
            this.deviceCpu_ = i;
        }

        private void clearDeviceCpu() {
            this.deviceCpu_ = 0;
        }

        /**
         * 当前链接地址
         */
        public static final int CURRENT_PAGE_FIELD_NUMBER = 3;
        /**
         * Starts as "" and the setters reject null, so writeTo and getSerializedSize can call
         * isEmpty without a null check.
         */
        private String currentPage_ = "";

        @Override
        public String getCurrentPage() {
            return this.currentPage_;
        }

        @Override
        public ByteString getCurrentPageBytes() {
            // A new UTF-8 copy is encoded on every call, so repeated calls cost an allocation each
            // time.
            return ByteString.copyFromUtf8(this.currentPage_);
        }

        private void setCurrentPage(String s) {
            if (s == null) {
                throw new NullPointerException();
            } else {
                this.currentPage_ = s;
            }
        }

        private void clearCurrentPage() {
            // Resets to the default instance's value, which is "".
            this.currentPage_ = getDefaultInstance().getCurrentPage();
        }

        private void setCurrentPageBytes(ByteString bytestring) {
            if (bytestring == null) {
                throw new NullPointerException();
            } else {
                // A byte string that is not valid UTF-8 is rejected before the field changes.
                checkByteStringIsUtf8(bytestring);
                this.currentPage_ = bytestring.toStringUtf8();
            }
        }

        @Override
        public void writeTo(CodedOutputStream codedoutputstream) throws IOException {
            // Fields are written in field-number order, and each one under the same condition that
            // getSerializedSize uses. If these conditions drift apart, the computed size no longer
            // matches the bytes written.
            if (this.eventParams_ != null) {
                codedoutputstream.a(1, this.getEventParams());
            }

            if (this.deviceCpu_ != 0) {
                codedoutputstream.b(2, this.deviceCpu_);
            }

            if (!this.currentPage_.isEmpty()) {
                codedoutputstream.a(3, this.getCurrentPage());
            }

        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            // -1 means not yet computed. After the first call the cached total is returned without
            // recounting.
            if (i != -1) {
                return i;
            } else {
                i = 0;
                if (this.eventParams_ != null) {
                    i += CodedOutputStream.c(1, this.getEventParams());
                }

                if (this.deviceCpu_ != 0) {
                    i += CodedOutputStream.f(2, this.deviceCpu_);
                }

                if (!this.currentPage_.isEmpty()) {
                    i += CodedOutputStream.b(3, this.getCurrentPage());
                }

                this.memoizedSerializedSize = i;
                return i;
            }
        }

        public static CpuEvent parseFrom(ByteString bytestring) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, bytestring);
        }

        public static CpuEvent parseFrom(ByteString bytestring, ExtensionRegistryLite extensionregistrylite) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, bytestring, extensionregistrylite);
        }

        public static CpuEvent parseFrom(byte[] abyte0) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, abyte0);
        }

        public static CpuEvent parseFrom(byte[] abyte0, ExtensionRegistryLite extensionregistrylite) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, abyte0, extensionregistrylite);
        }

        public static CpuEvent parseFrom(InputStream inputstream) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, inputstream);
        }

        public static CpuEvent parseFrom(InputStream inputstream, ExtensionRegistryLite extensionregistrylite) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, inputstream, extensionregistrylite);
        }

        public static CpuEvent parseDelimitedFrom(InputStream inputstream) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputstream);
        }

        public static CpuEvent parseDelimitedFrom(InputStream inputstream, ExtensionRegistryLite extensionregistrylite) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputstream, extensionregistrylite);
        }

        public static CpuEvent parseFrom(CodedInputStream codedinputstream) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, codedinputstream);
        }

        public static CpuEvent parseFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, codedinputstream, extensionregistrylite);
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke methodtoinvoke, Object obj, Object obj1) {
            // Reused. Under VISIT it marks a nonzero deviceCpu_ on this message, and under
            // MERGE_FROM_STREAM it ends the read loop.
            boolean flag = false;
            switch (methodtoinvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new CpuEvent();
                case IS_INITIALIZED:
                    // A non-null result reports the message as initialized, since no field here is
                    // required.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new CpuEvent.Builder();
                case VISIT: {
                    com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor) obj;
                    CpuEvent event = (CpuEvent) obj1;
                    this.eventParams_ = (EventCommParams) visitor.a(this.eventParams_, event.eventParams_);
                    // For scalars, presence means a nonzero or non-empty value, and those flags
                    // are passed to the visitor alongside both values.
                    if (this.deviceCpu_ != 0) {
                        flag = true;
                    }
                    int j = this.deviceCpu_;
                    int k = event.deviceCpu_;
                    boolean flag1 = false;
                    if (event.deviceCpu_ != 0) {
                        flag1 = true;
                    }
                    this.deviceCpu_ = visitor.a(flag, j, flag1, k);
                    boolean flag3 = !this.currentPage_.isEmpty();
                    String s = this.currentPage_;
                    boolean flag2 = !event.currentPage_.isEmpty();
                    String s1 = event.currentPage_;
                    this.currentPage_ = visitor.a(flag3, s, flag2, s1);
                    Object mergeFromVisitor = com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.a;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream codedinputstream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionregistrylite = (ExtensionRegistryLite) obj1;
                    while (!flag) {
                        try {
                            int tag = codedinputstream.a();
                            // Tag 0 means end of input and stops the loop.
                            if (tag != 0) {
                                // Tag = field number << 3 | wire type. For example, 10 = 1 << 3 |
                                // 2, a length-delimited field 1.
                                if (tag == 10) {
                                    // merge a repeated occurrence of the message field into the existing value
                                    EventCommParams.Builder builder;
                                    // The earlier value is captured first because the next line
                                    // overwrites eventParams_ with the newly read one.
                                    if (this.eventParams_ != null) {
                                        builder = this.eventParams_.toBuilder();
                                    } else {
                                        builder = null;
                                    }
                                    this.eventParams_ = codedinputstream.a(EventCommParams.parser(), extensionregistrylite);
                                    if (builder != null) {
                                        builder.mergeFrom(this.eventParams_);
                                        this.eventParams_ = builder.buildPartial();
                                    }
                                    continue;
                                }
                                // 16 = 2 << 3 | 0, a varint for field 2.
                                if (tag == 16) {
                                    this.deviceCpu_ = codedinputstream.f();
                                    continue;
                                }
                                // 26 = 3 << 3 | 2, a length-delimited field 3. A later occurrence
                                // replaces an earlier one.
                                if (tag == 26) {
                                    this.currentPage_ = codedinputstream.k();
                                    continue;
                                }
                                // Any other tag goes to codedinputstream.b. A false result ends
                                // the loop just as tag 0 does.
                                if (codedinputstream.b(tag)) {
                                    continue;
                                }
                            }
                            flag = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors leave as unchecked exceptions carrying the partly
                            // filled message. Plain IOExceptions are first turned into
                            // InvalidProtocolBufferException.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        }
                    }
                    // The parsed data lives in this. The return value only signals completion.
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked lazy creation. PARSER is volatile so a thread that skips the
                    // lock still sees a fully built parser.
                    if (PARSER == null) {
                        synchronized (CpuEvent.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;

            }
            throw new UnsupportedOperationException();
        }

        private static volatile Parser<CpuEvent> PARSER;

        private static final CpuEvent DEFAULT_INSTANCE;

        static {
            // The single shared default is frozen before any use. Builders start from it, and
            // getters return it for an unset message field.
            DEFAULT_INSTANCE = new CpuEvent();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static CpuEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CpuEvent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static CpuEvent.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static CpuEvent.Builder newBuilder(CpuEvent event) {
            // Starts from the default and merges the given message in, so later builder changes
            // leave that message untouched.
            return ((CpuEvent.Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(event);
        }

        private CpuEvent() {
        }

        /**
         * Each setter calls copyOnWrite before changing the instance, so a message already built
         * from this builder keeps its values.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<CpuEvent, Builder> implements CpuEventOrBuilder {
            @Override
            public boolean hasEventParams() {
                return this.instance.hasEventParams();
            }

            @Override
            public EventCommParams getEventParams() {
                return this.instance.getEventParams();
            }

            public CpuEvent.Builder setEventParams(EventCommParams eventcommparams) {
                this.copyOnWrite();
                ((CpuEvent) this.instance).setEventParams(eventcommparams);
                return this;
            }

            public CpuEvent.Builder setEventParams(EventCommParams.Builder builder) {
                this.copyOnWrite();
                ((CpuEvent) this.instance).setEventParams(builder);
                return this;
            }

            public CpuEvent.Builder mergeEventParams(EventCommParams eventcommparams) {
                this.copyOnWrite();
                ((CpuEvent) this.instance).mergeEventParams(eventcommparams);
                return this;
            }

            public CpuEvent.Builder clearEventParams() {
                this.copyOnWrite();
                ((CpuEvent) this.instance).clearEventParams();
                return this;
            }

            @Override
            public int getDeviceCpu() {
                return this.instance.getDeviceCpu();
            }

            public CpuEvent.Builder setDeviceCpu(int i) {
                this.copyOnWrite();
                ((CpuEvent) this.instance).setDeviceCpu(i);
                return this;
            }

            public CpuEvent.Builder clearDeviceCpu() {
                this.copyOnWrite();
                ((CpuEvent) this.instance).clearDeviceCpu();
                return this;
            }

            @Override
            public String getCurrentPage() {
                return this.instance.getCurrentPage();
            }

            @Override
            public ByteString getCurrentPageBytes() {
                return this.instance.getCurrentPageBytes();
            }

            public CpuEvent.Builder setCurrentPage(String s) {
                this.copyOnWrite();
                ((CpuEvent) this.instance).setCurrentPage(s);
                return this;
            }

            public CpuEvent.Builder clearCurrentPage() {
                this.copyOnWrite();
                ((CpuEvent) this.instance).clearCurrentPage();
                return this;
            }

            public CpuEvent.Builder setCurrentPageBytes(ByteString bytestring) {
                this.copyOnWrite();
                ((CpuEvent) this.instance).setCurrentPageBytes(bytestring);
                return this;
            }

            private Builder() {
                super(CpuEvent.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Read-only view shared by the message and its builder. Getters on the builder read its
     * current instance.
     */
    public static interface CpuEventOrBuilder extends MessageLiteOrBuilder {
        public abstract boolean hasEventParams();

        public abstract EventCommParams getEventParams();

        public abstract int getDeviceCpu();

        public abstract String getCurrentPage();

        public abstract ByteString getCurrentPageBytes();
    }

}
