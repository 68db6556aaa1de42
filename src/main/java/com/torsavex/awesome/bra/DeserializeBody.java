package com.torsavex.awesome.bra;

/**
 * Read-only view of a byte buffer whose valid bytes are only the first getLength().
 */
public abstract class DeserializeBody {

    /**
     * Shares the wrapper's array, so later changes to the wrapper show through this body.
     */
    public static DeserializeBody wrap(final ByteArrayWrapper wrapper) {
        return new DeserializeBody() {
            @Override
            public byte[] getBytes() {
                return wrapper.data;
            }

            @Override
            public int getLength() {
                return wrapper.validLength;
            }
        };
    }

    /**
     * Retrieve deserialized byte array, the array may have not valid bytes.
     *
     * @return Deserialized byte array
     */
    public abstract byte[] getBytes();

    /**
     * Retrieve deserialized byte array valid byte lengths.
     */
    public abstract int getLength();
}
