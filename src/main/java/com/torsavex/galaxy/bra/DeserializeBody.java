package com.torsavex.galaxy.bra;

/**
 * Base Class for deserializing a body.
 */
public abstract class DeserializeBody {

    /**
     * Wrap source to DeserializeBody.
     *
     * @param wrapper ByteArrayWrapper source
     */
    public static DeserializeBody wrap(final ByteArrayWrapper wrapper) {
        // The view shares the wrapper's array, so only the first length bytes are meaningful.
        return new DeserializeBody() {

            @Override
            public int length() {
                return wrapper.length;
            }

            @Override
            public byte[] bytes() {
                return wrapper.data;
            }

        };
    }

    /**
     * @return data length
     */
    public abstract int length();

    /**
     * May be longer than length(); readers must honour length().
     */
    public abstract byte[] bytes();

}
