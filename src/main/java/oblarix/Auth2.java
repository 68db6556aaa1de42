/*
 * Protobuf-lite message Auth2Response with four fields: status (field 1, int32), tokenUrl (2,
 * int32), token (3, string) and expireTime (4, int64). writeTo and getSerializedSize skip fields
 * that hold zero or an empty string, so a default message encodes to no bytes, and the computed
 * size is cached. dynamicMethod is the single entry point the protobuf runtime uses to create
 * instances and builders, merge through a visitor, parse from a stream, and get the shared parser.
 * A shared immutable default instance backs the builder and the parser.
 */
package oblarix;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Auth2 {

    public interface Auth2ResponseOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class Auth2Response extends GeneratedMessageLite<Auth2Response, Auth2Response.Builder> implements Auth2ResponseOrBuilder {
        /**
         * Made immutable in the static block; it is returned for default-instance requests and is
         * the prototype for PARSER and for new builders.
         */
        private static final Auth2Response DEFAULT_INSTANCE = new Auth2Response();
        /**
         * Created lazily under GET_PARSER; volatile makes the double-checked locking there publish
         * the parser to other threads.
         */
        private static volatile Parser<Auth2Response> PARSER = null;
        /**
         * Field 4; a value of 0 is treated as unset and is not written.
         */
        private long expireTime_;
        /**
         * Field 1; holds the raw number, which Status.forNumber can map.
         */
        private int status_;
        private String token_ = "";
        /**
         * Field 2; a value of 0 is treated as unset.
         */
        private int tokenUrl_;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public String getToken() {
            return this.token_;
        }

        /**
         * OK is 0 and ERR is -1; UNRECOGNIZED also carries -1, so getNumber cannot tell it apart
         * from ERR, but forNumber(-1) returns ERR.
         */
        public enum Status implements Internal.EnumLite {
            OK(0),
            ERR(-1),
            UNRECOGNIZED(-1);
            
            public static final int ERR_VALUE = -1;
            public static final int OK_VALUE = 0;
            private static final Internal.EnumLiteMap<Status> internalValueMap = new Internal.EnumLiteMap<Status>() {
                @Override
                public Status findValueByNumber(int number) {
                    return Status.forNumber(number);
                }
            };
            private final int value;

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static Status valueOf(int value2) {
                return forNumber(value2);
            }

            /**
             * Example: forNumber(-1) returns ERR, forNumber(0) returns OK, and forNumber(5)
             * returns null.
             */
            public static Status forNumber(int value2) {
                if (value2 == -1) {
                    return ERR;
                }
                if (value2 != 0) {
                    return null;
                }
                return OK;
            }

            public static Internal.EnumLiteMap<Status> internalGetValueMap() {
                return internalValueMap;
            }

            private Status(int value2) {
                this.value = value2;
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public void writeTo(CodedOutputStream output) throws IOException {
            int status = this.status_;
            if (status != 0) {
                output.writeInt32(1, status);
            }
            int tokenUrl = this.tokenUrl_;
            if (tokenUrl != 0) {
                output.writeInt32(2, tokenUrl);
            }
            if (!this.token_.isEmpty()) {
                output.writeString(3, getToken());
            }
            long expireTime = this.expireTime_;
            if (expireTime != 0) {
                output.writeInt64(4, expireTime);
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public int getSerializedSize() {
            // -1 means the size has not been computed yet; once computed, the total is cached and
            // returned as is on later calls.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            int status = this.status_;
            if (status != 0) {
                // Worked size: status 1 adds computeInt32Size(1, 1) = 2 (tag byte plus one varint
                // byte); token "ab" adds 1 tag + 1 length + 2 bytes = 4.
                total = 0 + CodedOutputStream.computeInt32Size(1, status);
            }
            int tokenUrl = this.tokenUrl_;
            if (tokenUrl != 0) {
                total += CodedOutputStream.computeInt32Size(2, tokenUrl);
            }
            if (!this.token_.isEmpty()) {
                total += CodedOutputStream.computeStringSize(3, getToken());
            }
            long expireTime = this.expireTime_;
            if (expireTime != 0) {
                total += CodedOutputStream.computeInt64Size(4, expireTime);
            }
            this.memoizedSerializedSize = total;
            return total;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            boolean done = false;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Auth2Response();
                // A non-null result reports the message as initialized; it has no required fields.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Auth2Response other = (Auth2Response) arg1;
                    // For each field the visitor is told whether each side is non-default, so it
                    // can decide per field whether to keep this value or take other's.
                    this.status_ = visitor.visitInt(this.status_ != 0, this.status_, other.status_ != 0, other.status_);
                    this.tokenUrl_ = visitor.visitInt(this.tokenUrl_ != 0, this.tokenUrl_, other.tokenUrl_ != 0, other.tokenUrl_);
                    this.token_ = visitor.visitString(!this.token_.isEmpty(), this.token_, !other.token_.isEmpty(), other.token_);
                    this.expireTime_ = visitor.visitLong(this.expireTime_ != 0, this.expireTime_, other.expireTime_ != 0, other.expireTime_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            // A tag is the field number shifted left by 3, combined with the wire
                            // type: 8 = field 1 varint, 16 = field 2 varint, 26 = field 3
                            // length-delimited, 32 = field 4 varint. Tag 0 means end of input.
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 8) {
                                    this.status_ = input.readInt32();
                                    continue;
                                }
                                if (tag == 16) {
                                    this.tokenUrl_ = input.readInt32();
                                    continue;
                                }
                                if (tag == 26) {
                                    // Bytes that are not valid UTF-8 raise
                                    // InvalidProtocolBufferException, which is handled below.
                                    this.token_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                if (tag == 32) {
                                    this.expireTime_ = input.readInt64();
                                    continue;
                                }
                                // Unknown fields are skipped; a false result from skipField ends
                                // the loop, as tag 0 does.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors leave dynamicMethod as RuntimeException, carrying this
                            // partly filled message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked so that concurrent first calls share one parser and later
                    // calls take no lock.
                    if (PARSER == null) {
                        synchronized (Auth2Response.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // The runtime has no other operations this message supports.
                    throw new UnsupportedOperationException();
            }
            // Reached after a stream merge and for GET_DEFAULT_INSTANCE; both return the shared
            // default instance.
            return DEFAULT_INSTANCE;
        }

        /**
         * Private; instances come from DEFAULT_INSTANCE, NEW_MUTABLE_INSTANCE, the parser or the
         * builder.
         */
        private Auth2Response() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Auth2Response, Builder> implements Auth2ResponseOrBuilder {
            private Builder() {
                // Each builder starts from the shared default instance.
                super(Auth2Response.DEFAULT_INSTANCE);
            }
        }
    }
}
