package com.cylavik.gzflexbox;

import com.cylavik.gzflexbox.util.FileUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that runs FileUtil.decodeBytes over the caller's buffer after each read;
 * single-byte reads go through the bulk read.
 */
public class DecryptedInputStream extends BufferedInputStream {
    public DecryptedInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        byte[] single = new byte[1];
        int count = read(single, 0, 1);
        return count <= 0 ? -1 : single[0] & 0xff;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return super.read(buffer);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // read(byte[]) reaches this overload through FilterInputStream, so both bulk reads decode.
        int count = super.read(buffer, offset, length);
        FileUtil.decodeBytes(buffer, offset, length);
        return count;
    }
}
