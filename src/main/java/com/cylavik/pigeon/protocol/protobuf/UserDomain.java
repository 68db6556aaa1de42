package com.cylavik.pigeon.protocol.protobuf;

/**
 * The pigeon protocol's user domains: which side a chat member belongs to. The chats read 7 and 13
 * as the domains that carry business data; the number of CUSTOM_SERVICE is chosen here, since no
 * server in this tree defines it.
 */
public final class UserDomain {
    private UserDomain() {
    }

    public enum Domain implements com.google.protobuf.Internal.EnumLite {
        CUSTOM_SERVICE(3);

        private final int value;

        Domain(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return value;
        }
    }
}
