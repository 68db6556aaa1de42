package com.torsavex.awesome.apm.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes readers and streams without letting a failure to close escape.
 */
public class IOUtil {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
