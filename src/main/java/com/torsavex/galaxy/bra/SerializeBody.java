package com.torsavex.galaxy.bra;

/**
 * Base Class for serializing a body.
 */
public abstract class SerializeBody {

    /**
     * Wrap source to SerializeBody.
     *
     * @param source ByteArrayOutputStreamExtend source
     */
    public static SerializeBody wrap(final ByteArrayOutputStreamExtend source) {
        // Exposes the stream without copying except through bytes(), which returns a fresh array.
        return new SerializeBody() {

            @Override
            public int size() {
                return source.size();
            }

            @Override
            public byte[] bytes() {
                return source.toByteArray();
            }

            @Override
            public int writeTo(byte[] buffer) {
                // Returns the count of bytes copied; the buffer must hold at least size() bytes.
                return source.copyTo(buffer);
            }

        };
    }

    /**
     * @return size.
     */
    public abstract int size();

    /**
     * @return size.
     */
    public abstract int writeTo(byte[] buffer);

    /**
     * Returns a copy of the written content.
     */
    public abstract byte[] bytes();

}
