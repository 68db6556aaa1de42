/*
 * Read-only view of bytes to be deserialised: an array plus how many of its leading bytes are
 * valid. wrap reads a ByteArrayWrapper's fields on each call.
 */
package com.cylavik.bra;

public abstract class DeserializeBody {
    public static DeserializeBody wrap(ByteArrayWrapper wrapper) {
        return new DeserializeBody() {
            @Override
            public byte[] getBytes() {
                return wrapper.data;
            }

            @Override
            public int getLength() {
                return wrapper.length;
            }
        };
    }

    public abstract byte[] getBytes();
    public abstract int getLength();
}
