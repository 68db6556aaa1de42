package com.torsavex.awesome.bra;

import java.io.Closeable;

/**
 * Closes resources (cursors, streams) without letting a failure escape.
 */
final class CloseUitls {

    private CloseUitls() {
    }

    static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
