package com.torsavex.awesome.bra;

import androidx.annotation.NonNull;

import com.torsavex.galaxy.bra.ByteArrayOutputStreamExtend;

/**
 * Hide the fact that serialize body ultimately return value.
 */
public abstract class SerializeBody {

    /**
     * Backed by the stream itself, so later writes to it change what this body reports.
     */
    public static SerializeBody wrap(final ByteArrayOutputStreamExtend stream){
        return new SerializeBody() {

            @Override
            public int write(@NonNull byte[] buffer) {
                return stream.copyTo(buffer);
            }

            @Override
            public byte[] toByteArray() {
                return stream.toByteArray();
            }

            @Override
            public int size() {
                return stream.size();
            }
        };
    }

    /**
     * @param buffer data will be copy to here.
     * @return total length in bytes of the data written.
     */
    public abstract int write(@NonNull byte[] buffer);
    /**
     * @return a newly allocated byte array. Its size is the current size of this output stream and
     *          the valid contents of the buffer have been copied into it.
     */
    public abstract byte[] toByteArray();
    /**
     * @return the current size of this output stream, the number of bytes allocated.
     */
    public abstract int size();
}
