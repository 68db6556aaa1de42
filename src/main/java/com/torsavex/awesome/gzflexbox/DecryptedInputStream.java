/*
 * Buffered stream that runs FileUtil.decodeBytes over each chunk returned by the three-argument
 * read; the other two reads route through it, so callers see decoded bytes.
 */
package com.torsavex.awesome.gzflexbox;

import com.torsavex.awesome.gzflexbox.util.FileUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptedInputStream extends BufferedInputStream {

    public DecryptedInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        byte[] single = new byte[1];
        int readNum = read(single, 0, 1);
        // Zero or -1 both count as end of stream; the mask returns the byte as 0–255.
        return readNum <= 0 ? -1 : single[0] & 0xff;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return super.read(buffer);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int readNum = super.read(buffer, offset, length);

        FileUtil.decodeBytes(buffer, offset, length);

        return readNum;
    }
}
