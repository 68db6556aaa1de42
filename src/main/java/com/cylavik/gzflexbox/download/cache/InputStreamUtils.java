/*
 * Helpers that make streams rewindable: copy buffers a whole stream into memory, and reset rewinds
 * in-memory streams so one cached body can be read many times.
 */
package com.cylavik.gzflexbox.download.cache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class InputStreamUtils {

    public static InputStream copy(InputStream inputStream) {
        ByteArrayInputStream newInputStream = null;
        byte[] buffer = new byte[1024];
        int len;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // Reads in 1 KB chunks until end of stream; the source is closed in finally, and an
            // IOException leaves the result null.
            while ((len = inputStream.read(buffer)) > -1) {
                baos.write(buffer, 0, len);
            }
            baos.flush();
            newInputStream = new ByteArrayInputStream(baos.toByteArray());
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
        return newInputStream;
    }

    public static void reset(InputStream inputStream) {
        // Other stream types are left as they are; a ByteArrayInputStream with no mark set returns
        // to its start.
        if (inputStream instanceof ByteArrayInputStream) {
            try {
                inputStream.reset();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
