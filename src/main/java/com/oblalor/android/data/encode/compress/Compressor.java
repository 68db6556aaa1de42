/*
 * Two byte-array transforms; DeflaterCompressor implements them with zlib.
 */
package com.oblalor.android.data.encode.compress;

public interface Compressor {
    public byte[] compress(byte[] data);

    public byte[] decompress(byte[] data);
}
