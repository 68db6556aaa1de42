/*
 * Wraps a byte array, the data field from AbsStringUtil, and turns it into compressed or
 * decompressed copies as new instances, leaving the original unchanged. The DeflaterCompressor is
 * created lazily the first time each instance needs it.
 */
package com.oblalor.android.data.encode;

import com.torsavex.awesome.utils.text.AbsStringUtil;
import com.oblalor.android.data.encode.compress.Compressor;
import com.oblalor.android.data.encode.compress.DeflaterCompressor;

public final class CompressString
        extends AbsStringUtil {
    private Compressor compressor;

    CompressString(byte[] data) {
        super(data);
    }

    public static CompressString fromBytes(byte... data) {
        if (null == data) throw new IllegalArgumentException("data == null");
        return new CompressString(data);
    }

    public static CompressString fromString(String string) {
        if (null == string) throw new IllegalArgumentException("data == null");
        // getBytes uses the platform default charset, matching asString's decoding.
        return new CompressString(string.getBytes());
    }

    public CompressString compress() {
        // ensureCompressor returns this so the call chains; the result is a new instance whose own
        // compressor is still unset.
        return ensureCompressor().compressWith(compressor);
    }

    public CompressString decompress() {
        return ensureCompressor().decompressWith(compressor);
    }

    /**
     * The bytes as text, decoded with the platform default charset like fromString encodes.
     */
    public String asString() {
        return new String(data);
    }

    public byte[] toBytes() {
        // Returns the data field itself rather than a copy.
        return data;
    }

    private CompressString ensureCompressor() {
        if (null == compressor) {
            compressor = new DeflaterCompressor();
        }
        return this;
    }

    private CompressString compressWith(Compressor compressor) {
        return fromBytes(compressor.compress(data));
    }

    private CompressString decompressWith(Compressor compressor) {
        return fromBytes(compressor.decompress(data));
    }
}
