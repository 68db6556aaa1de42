package com.cylavik.bra;

import java.io.Closeable;

/**
 * Closes resources (cursors, streams) without letting a failure escape.
 */
final class CloseUitls {

    private CloseUitls() {
    }

    static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
