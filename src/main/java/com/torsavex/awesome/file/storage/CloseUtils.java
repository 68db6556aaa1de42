package com.torsavex.awesome.file.storage;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams and channels without letting a failure to close escape.
 */
public class CloseUtils {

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
