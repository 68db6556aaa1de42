/*
 * Buffers a whole stream into memory and rewinds in-memory streams, so cached content can be read
 * more than once.
 */
package com.torsavex.awesome.gzflexbox.download.cache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class InputStreamUtils {

    /**
     * Reads the source to its end in 1024-byte chunks, always closes it, and returns a fresh
     * ByteArrayInputStream; on an IOException it returns null.
     */
    public static InputStream copy(InputStream inputStream) {
        byte[] buffer = new byte[1024];
        int len;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            while ((len = inputStream.read(buffer)) > -1) {
                bos.write(buffer, 0, len);
            }
            bos.flush();
            return new ByteArrayInputStream(bos.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Only a ByteArrayInputStream is rewound, back to its mark, which is position 0 unless mark
     * was called; any other stream type is left as it is.
     */
    public static void reset(InputStream inputStream) {
        if (inputStream instanceof ByteArrayInputStream) {
            try {
                inputStream.reset();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
